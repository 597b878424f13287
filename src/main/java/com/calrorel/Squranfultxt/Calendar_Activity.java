package com.calrorel.Squranfultxt;

import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.IslamicCalendar;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows today's Hijri date, moved by the user's correction in days, beside the Gregorian date. The
 * static helpers fill and show the calendar card of the main screen.
 */
public class Calendar_Activity extends AppCompatActivity {

    /**
     * Days added to the Hijri date. A negative value moves the date back.
     */
    public static int correctionValue = 0;

    /**
     * The Hijri date of the given moment, moved by correction days, as day/month/year.
     */
    static String hijriDate(long timeInMillis, int correction) {
        IslamicCalendar hijri = new IslamicCalendar();
        hijri.setTimeInMillis(timeInMillis);
        // add() carries into the month and year, so a correction of -1 on the 1st gives the last
        // day of the previous month.
        hijri.add(Calendar.DAY_OF_MONTH, correction);
        // MONTH is zero-based, so the first month prints as 1.
        return hijri.get(Calendar.DAY_OF_MONTH) + "/" + (hijri.get(Calendar.MONTH) + 1) + "/" + hijri.get(Calendar.YEAR) + " هـ";
    }

    static String gregorianDate(long timeInMillis) {
        GregorianCalendar gregorian = new GregorianCalendar();
        gregorian.setTimeInMillis(timeInMillis);
        return gregorian.get(Calendar.DAY_OF_MONTH) + "/" + (gregorian.get(Calendar.MONTH) + 1) + "/" + gregorian.get(Calendar.YEAR) + " م";
    }

    public static void initCalendarView(Activity_MainBook activity) {
        // This must read the same file and key that moveCorrection writes, or the correction reads
        // as 0.
        int correction = activity.getPreferences(MODE_PRIVATE).getInt("correctionValue", 0);
        long now = System.currentTimeMillis();
        TextView today = activity.findViewById(R.id.calendarToday);
        today.setText(hijriDate(now, correction) + "\n" + gregorianDate(now));
    }

    public static void showCalendar(Activity_MainBook activity) {
        activity.findViewById(R.id.grip_handle).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Without the extra, the value already held in the static field from earlier in this
        // process stays.
        correctionValue = getIntent().getIntExtra("correctionData", correctionValue);
        long now = System.currentTimeMillis();
        ((TextView) findViewById(R.id.hijriDate)).setText(hijriDate(now, correctionValue));
        ((TextView) findViewById(R.id.gregorianDate)).setText(gregorianDate(now));
        findViewById(R.id.dayBackButton).setOnClickListener(v -> moveCorrection(-1));
        findViewById(R.id.dayForwardButton).setOnClickListener(v -> moveCorrection(1));
    }

    /**
     * Moves the correction by days, shows the moved date and saves it where the main screen's
     * getPreferences(MODE_PRIVATE) reads it.
     */
    private void moveCorrection(int days) {
        // No bound is applied. Only the Hijri text is redrawn, because the Gregorian date does not
        // use the correction.
        correctionValue += days;
        ((TextView) findViewById(R.id.hijriDate)).setText(hijriDate(System.currentTimeMillis(), correctionValue));
        getSharedPreferences(Activity_MainBook.class.getSimpleName(), MODE_PRIVATE).edit().putInt("correctionValue", correctionValue).apply();
    }
}
