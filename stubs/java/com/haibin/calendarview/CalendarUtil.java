// Stand-in for Haibin CalendarView (com.haibin:calendarview 3.7.1): month/week day lists.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

final class CalendarUtil {
    static boolean isLeapYear(int year) {
        return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
    }

    static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** 0 = Sunday .. 6 = Saturday */
    static int getWeekOfDay(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** Columns before the 1st of the month for the given week start. */
    static int getMonthViewStartDiff(int year, int month, int weekStart) {
        int week = getWeekOfDay(year, month, 1);
        if (weekStart == CalendarViewDelegate.WEEK_START_WITH_SUN) return week;
        if (weekStart == CalendarViewDelegate.WEEK_START_WITH_MON) return week == 0 ? 6 : week - 1;
        return week == 6 ? 0 : week + 1;
    }

    /**
     * No lunar fields are set, while the library fills each day's lunar data when it builds a
     * grid.
     */
    static Calendar day(CalendarViewDelegate delegate, int year, int month, int day, boolean currentMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(currentMonth);
        c.setWeek(getWeekOfDay(year, month, day));
        c.setWeekend(c.getWeek() == 0 || c.getWeek() == 6);
        c.setCurrentDay(c.equals(delegate.currentDate));
        delegate.applyScheme(c);
        return c;
    }

    /** The 6-week (42 day) grid of a month, with the neighbouring months' days around it. */
    static List<Calendar> initCalendarForMonthView(int year, int month, CalendarViewDelegate delegate) {
        List<Calendar> list = new ArrayList<>();
        int diff = getMonthViewStartDiff(year, month, delegate.weekStart);
        int count = getMonthDaysCount(year, month);
        int preYear = month == 1 ? year - 1 : year, preMonth = month == 1 ? 12 : month - 1;
        int nextYear = month == 12 ? year + 1 : year, nextMonth = month == 12 ? 1 : month + 1;
        int preCount = getMonthDaysCount(preYear, preMonth);
        for (int i = diff; i > 0; i--) list.add(day(delegate, preYear, preMonth, preCount - i + 1, false));
        for (int d = 1; d <= count; d++) list.add(day(delegate, year, month, d, true));
        int next = 1;
        while (list.size() < 42) list.add(day(delegate, nextYear, nextMonth, next++, false));
        return list;
    }

    /** The 7 days of the week holding calendar. */
    static List<Calendar> initCalendarForWeekView(Calendar calendar, CalendarViewDelegate delegate) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int diff;
        if (delegate.weekStart == CalendarViewDelegate.WEEK_START_WITH_SUN) diff = week;
        else if (delegate.weekStart == CalendarViewDelegate.WEEK_START_WITH_MON) diff = week == 0 ? 6 : week - 1;
        else diff = week == 6 ? 0 : week + 1;
        c.add(java.util.Calendar.DAY_OF_MONTH, -diff);
        List<Calendar> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            int y = c.get(java.util.Calendar.YEAR), m = c.get(java.util.Calendar.MONTH) + 1;
            list.add(day(delegate, y, m, c.get(java.util.Calendar.DAY_OF_MONTH),
                    y == calendar.getYear() && m == calendar.getMonth()));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
