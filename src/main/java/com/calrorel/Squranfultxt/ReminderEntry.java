package com.calrorel.Squranfultxt;

/**
 * A scheduled reminder as stored with Gson under "reminders_list". The id is the work request id.
 * Daily reminders have no date; the month of a custom one is zero-based.
 */
public class ReminderEntry {
    /**
     * Gson maps these by field name, so renaming one drops that value from reminders already
     * saved.
     */
    private final String id;
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final String message;
    private final String type;

    /**
     * The argument order is year, month, day, hour, minute. Passing a one-based month shifts the
     * date by a month.
     */
    public ReminderEntry(String id, int year, int month, int day, int hour, int minute, String message, String type) {
        this.id = id;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.message = message;
        this.type = type;
    }

    public ReminderEntry(String id, int hour, int minute, String message, String type) {
        // Daily form: year, month and day are stored as 0.
        this(id, 0, 0, 0, hour, minute, message, type);
    }

    public String getId() {
        return id;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
