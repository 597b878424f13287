package com.calrorel.Squranfultxt;

import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.time.LocalDate;
import java.time.Period;

/**
 * Gives the age in years, months and days, as of today, for the birth date picked.
 */
public class calcut_age extends AppCompatActivity {

    /**
     * A birth date after today is refused with a message.
     */
    static String describeAge(LocalDate birth, LocalDate today) {
        if (birth.isAfter(today)) {
            return "تاريخ الميلاد بعد تاريخ اليوم";
        }
        // Period.between borrows days from the month and months from the year. For example,
        // 1990-03-15 to 2024-03-13 gives 33 years, 11 months and 27 days.
        Period age = Period.between(birth, today);
        return "العمر: " + age.getYears() + " سنة و " + age.getMonths() + " شهر و " + age.getDays() + " يوم";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);
        DatePicker birthDate = findViewById(R.id.birthDatePicker);
        TextView result = findViewById(R.id.ageResult);
        // DatePicker months run from 0 to 11 and LocalDate months from 1 to 12, so the picked
        // month needs +1.
        findViewById(R.id.calculateAgeButton).setOnClickListener(v -> result.setText(describeAge(
                LocalDate.of(birthDate.getYear(), birthDate.getMonth() + 1, birthDate.getDayOfMonth()), LocalDate.now())));
    }
}
