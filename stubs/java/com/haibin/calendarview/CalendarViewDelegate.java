// Stand-in for Haibin CalendarView (com.haibin:calendarview 3.7.1): shared state of one CalendarView (colours, today,
// selection, scheme marks, listeners).
package com.haibin.calendarview;

import android.content.Context;
import android.util.TypedValue;

import java.util.Map;

final class CalendarViewDelegate {
    static final int WEEK_START_WITH_SUN = 1;
    static final int WEEK_START_WITH_MON = 2;
    static final int WEEK_START_WITH_SAT = 7;
    static final int SELECT_MODE_DEFAULT = 0;
    static final int SELECT_MODE_SINGLE = 1;

    int weekStart = WEEK_START_WITH_SUN;
    int selectMode = SELECT_MODE_DEFAULT;
    int curMonthTextColor = 0xFF111111;
    int otherMonthTextColor = 0xFFe1e1e1;
    int curDayTextColor = 0xFFd32f2f;
    int schemeTextColor = 0xFFFFFFFF;
    int schemeThemeColor = 0x503c6b7a;
    int selectedThemeColor = 0x50cfcfcf;
    int selectedTextColor = 0xFF111111;
    int weekTextColor = 0xFF333333;
    int dayTextSize;
    int weekTextSize;
    int calendarItemHeight;
    int monthTextSize;
    final Calendar currentDate = new Calendar();
    Calendar selectedCalendar;
    Map<String, Calendar> schemeDates;
    CalendarView.OnCalendarSelectListener calendarSelectListener;
    CalendarView.OnCalendarInterceptListener calendarInterceptListener;
    CalendarView.OnMonthChangeListener monthChangeListener;
    CalendarView.OnViewChangeListener viewChangeListener;

    /**
     * Colours, sizes and week start keep fixed values here because no attributes are passed in;
     * the library reads them from the view's XML attributes.
     */
    CalendarViewDelegate(Context context) {
        dayTextSize = px(context, TypedValue.COMPLEX_UNIT_SP, 16);
        weekTextSize = px(context, TypedValue.COMPLEX_UNIT_SP, 12);
        monthTextSize = px(context, TypedValue.COMPLEX_UNIT_SP, 14);
        calendarItemHeight = px(context, TypedValue.COMPLEX_UNIT_DIP, 56);
        java.util.Calendar now = java.util.Calendar.getInstance();
        currentDate.setYear(now.get(java.util.Calendar.YEAR));
        currentDate.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        currentDate.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        currentDate.setWeek(now.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        currentDate.setCurrentDay(true);
        currentDate.setCurrentMonth(true);
    }

    private static int px(Context context, int unit, float v) {
        return (int) TypedValue.applyDimension(unit, v, context.getResources().getDisplayMetrics());
    }

    boolean isIntercept(Calendar calendar) {
        return calendarInterceptListener != null && calendarInterceptListener.onCalendarIntercept(calendar);
    }

    /** Copies the scheme of the same day from the scheme map onto calendar (or clears it). */
    void applyScheme(Calendar calendar) {
        calendar.clearScheme();
        if (schemeDates == null) return;
        Calendar mark = schemeDates.get(calendar.toString());
        if (mark != null) calendar.mergeScheme(mark);
    }
}
