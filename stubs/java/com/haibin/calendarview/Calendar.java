// Stand-in for Haibin CalendarView (com.haibin:calendarview 3.7.1): one day of the calendar, with its scheme mark.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Holds only the solar date and a single scheme text and colour, unlike the library's Calendar,
 * which also carries lunar date data, festivals and a list of schemes.
 */
public final class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    /** 1..12 */
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private boolean isWeekend;
    /** 0 = Sunday .. 6 = Saturday */
    private int week;
    private String scheme;
    private int schemeColor;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public boolean isCurrentMonth() { return isCurrentMonth; }

    public void setCurrentMonth(boolean currentMonth) { this.isCurrentMonth = currentMonth; }

    public boolean isCurrentDay() { return isCurrentDay; }

    public void setCurrentDay(boolean currentDay) { isCurrentDay = currentDay; }

    public boolean isWeekend() { return isWeekend; }

    public void setWeekend(boolean weekend) { isWeekend = weekend; }

    public int getWeek() { return week; }

    public void setWeek(int week) { this.week = week; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public boolean hasScheme() {
        return scheme != null && scheme.length() > 0 || schemeColor != 0;
    }

    public boolean isAvailable() {
        return year > 0 && month > 0 && day > 0 && day <= 31 && month <= 12;
    }

    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public boolean isSameMonth(Calendar calendar) {
        return year == calendar.getYear() && month == calendar.getMonth();
    }

    void clearScheme() {
        scheme = null;
        schemeColor = 0;
    }

    void mergeScheme(Calendar calendar) {
        if (calendar == null) return;
        scheme = calendar.getScheme();
        schemeColor = calendar.getSchemeColor();
    }

    @Override
    public int compareTo(Calendar calendar) {
        if (calendar == null) return 1;
        return toString().compareTo(calendar.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Calendar) {
            Calendar c = (Calendar) o;
            return c.getYear() == year && c.getMonth() == month && c.getDay() == day;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key setSchemeDate's map uses. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }
}
