/*
 * Checks the calendar, age and about screens reached from the main book screen. The calendar test
 * follows the Hijri correction from the day buttons into the main screen's preferences, into the
 * correctionData extra that opens the calendar, and back into the dates shown. Fixed dates then
 * pin how a correction crosses a month end. The age tests drive the date picker and also call
 * describeAge directly with fixed dates. The about test checks the contact, link and close
 * buttons, including when no app can take the intent.
 */
package com.calrorel.Squranfultxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalendarAgeAboutTest {

    /**
     * Month is one-based here, while GregorianCalendar months are zero-based, hence month - 1. The
     * time is fixed at noon, away from either midnight.
     */
    private static long at(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis();
    }

    @Test
    public void calendarButtonOpensTheHijriDateWithTheCorrection() {
        Activity_MainBook main = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
        // Read once, so every expected date is computed from the same instant.
        long now = System.currentTimeMillis();
        main.findViewById(R.id.ShowCalendar).performClick();
        Calendar_Activity calendar = Robolectric.buildActivity(Calendar_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Two forward taps and one back leave a net correction of +1. It is saved in the main
        // activity's own preferences (getPreferences) as correctionValue.
        calendar.findViewById(R.id.dayForwardButton).performClick();
        calendar.findViewById(R.id.dayForwardButton).performClick();
        calendar.findViewById(R.id.dayBackButton).performClick();
        assertEquals(Calendar_Activity.hijriDate(now, 1), ((TextView) calendar.findViewById(R.id.hijriDate)).getText().toString());
        assertEquals(1, main.getPreferences(0).getInt("correctionValue", 0));
        // A fresh main activity reads the stored correction. Its today line, and the
        // correctionData extra on the calendar intent, both carry +1.
        main = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
        assertTrue(((TextView) main.findViewById(R.id.calendarToday)).getText().toString().startsWith(Calendar_Activity.hijriDate(now, 1)));
        main.findViewById(R.id.ShowCalendar).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("correctionData", 0));
        calendar = Robolectric.buildActivity(Calendar_Activity.class, intent).setup().get();
        assertEquals(Calendar_Activity.hijriDate(now, 1), ((TextView) calendar.findViewById(R.id.hijriDate)).getText().toString());
        assertEquals(Calendar_Activity.gregorianDate(now), ((TextView) calendar.findViewById(R.id.gregorianDate)).getText().toString());

        assertEquals(View.GONE, main.findViewById(R.id.grip_handle).getVisibility());
        // showCalendar reveals the grip handle, which starts hidden, and puts the Gregorian date
        // into the today line.
        Calendar_Activity.showCalendar(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.grip_handle).getVisibility());
        assertTrue(((TextView) main.findViewById(R.id.calendarToday)).getText().toString().contains(Calendar_Activity.gregorianDate(now)));

        // The default locale is JVM-wide, so finally puts English back even if the assertion
        // fails, keeping later tests on a supported locale.
        Locale.setDefault(Locale.FRENCH);
        try {
            main.findViewById(R.id.ShowCalendar).performClick();
            assertEquals("يجب أن تكون لغة الجهاز عربي أو إنجليزي", ShadowToast.getTextOfLatestToast());
        } finally {
            Locale.setDefault(Locale.ENGLISH);
        }
    }

    @Test
    public void hijriDatesAndTheCorrectionAcrossAMonthEnd() {
        // On 7 July 2024 a +1 correction gives 1/1/1446. On 21 April 2023 the plain date is
        // 30/9/1444; +1 rolls over to day 1 of month 10, and -1 gives 29/9.
        assertEquals("1/1/1446 هـ", Calendar_Activity.hijriDate(at(2024, 7, 7), 1));
        assertEquals("30/9/1444 هـ", Calendar_Activity.hijriDate(at(2023, 4, 21), 0));
        assertEquals("1/10/1444 هـ", Calendar_Activity.hijriDate(at(2023, 4, 21), 1));
        assertEquals("29/9/1444 هـ", Calendar_Activity.hijriDate(at(2023, 4, 21), -1));
        // The Gregorian form is day/month/year with no leading zeros.
        assertEquals("6/7/2024 م", Calendar_Activity.gregorianDate(at(2024, 7, 6)));
    }

    @Test
    public void ageButtonOpensTheAgeScreenThatCountsFromTheBirthDate() {
        Activity_MainBook main = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
        main.findViewById(R.id.calculateAge).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        calcut_age age = Robolectric.buildActivity(calcut_age.class, intent).setup().get();
        // Only years and months are asserted. The day count for three days back depends on the
        // lengths of the months around today.
        LocalDate birth = LocalDate.now().minusYears(30).minusMonths(2).minusDays(3);
        ((DatePicker) age.findViewById(R.id.birthDatePicker)).updateDate(birth.getYear(), birth.getMonthValue() - 1, birth.getDayOfMonth());
        age.findViewById(R.id.calculateAgeButton).performClick();
        assertTrue(((TextView) age.findViewById(R.id.ageResult)).getText().toString().startsWith("العمر: 30 سنة و 2 شهر و "));
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ((DatePicker) age.findViewById(R.id.birthDatePicker)).updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        age.findViewById(R.id.calculateAgeButton).performClick();
        assertEquals("تاريخ الميلاد بعد تاريخ اليوم", ((TextView) age.findViewById(R.id.ageResult)).getText().toString());
    }

    @Test
    public void ageBorrowsDaysFromTheMonthAndMonthsFromTheYear() {
        // Equal dates give all zeros. From 1990-03-15 to 2024-03-13 is two days short of 34 years,
        // so Period gives 33 years 11 months, and then 2024-02-15 to 03-13 is 14 + 13 = 27 days in
        // leap February. From 2024-01-28, one month reaches 02-28, and 5 more days (through 02-29)
        // reach 03-04.
        assertEquals("العمر: 0 سنة و 0 شهر و 0 يوم", calcut_age.describeAge(LocalDate.of(2024, 3, 1), LocalDate.of(2024, 3, 1)));
        assertEquals("العمر: 33 سنة و 11 شهر و 27 يوم", calcut_age.describeAge(LocalDate.of(1990, 3, 15), LocalDate.of(2024, 3, 13)));
        assertEquals("العمر: 0 سنة و 1 شهر و 5 يوم", calcut_age.describeAge(LocalDate.of(2024, 1, 28), LocalDate.of(2024, 3, 4)));
    }

    @Test
    public void aboutScreenContactsLinksAndCloses() {
        Activity_About about = Robolectric.buildActivity(Activity_About.class).setup().get();
        about.findViewById(R.id.contact_button).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        // Contact starts a SENDTO intent whose mailto address and subject come from string
        // resources.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:" + about.getString(R.string.contact_email)), mail.getData());
        assertEquals(about.getString(R.string.contact_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // checkActivities(true) makes Robolectric refuse any intent that no activity resolves.
        // That sends the contact button and the next link button to the same toast.
        shadowOf(about.getApplication()).checkActivities(true);
        about.findViewById(R.id.contact_button).performClick();
        assertEquals("لا يوجد تطبيق لفتح الرابط", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.telegram_button).performClick();
        assertEquals("لا يوجد تطبيق لفتح الرابط", ShadowToast.getTextOfLatestToast());
        // Registers a placeholder browser for exactly this view intent, so the link button can
        // start it, and the started intent carries the same URI.
        Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.page"));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        browser.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = "org.example.browser";
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(facebook, browser);
        about.findViewById(R.id.facebook_button).performClick();
        assertEquals(facebook.getData(), shadowOf(about).getNextStartedActivity().getData());
        about.findViewById(R.id.close_button).performClick();
        // Finishing after close is checked only once the main looper clock has moved one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(about.isFinishing());
        Activity_About again = Robolectric.buildActivity(Activity_About.class).setup().get();
        // The back press also finishes the screen.
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
    }
}
