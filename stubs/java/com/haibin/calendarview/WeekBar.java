// Stand-in for Haibin CalendarView (com.haibin:calendarview 3.7.1): the row of weekday names above the month.
// Subclasses inflate their own children and follow selection through onDateSelected / onWeekStartChange.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {
    /**
     * The seven names are fixed in this stub; the library reads them from its string-array
     * resource, so they follow the app's locale.
     */
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    CalendarViewDelegate mDelegate;

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        if ("com.haibin.calendarview.WeekBar".equals(getClass().getName())) {
            for (int i = 0; i < 7; i++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                tv.setPadding(0, pad, 0, pad);
                addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        // The library's setup also applies the delegate's week-bar background colour, which this
        // stub skips.
        if ("com.haibin.calendarview.WeekBar".equals(getClass().getName())) {
            setTextColor(delegate.weekTextColor);
            for (int i = 0; i < getChildCount(); i++) {
                ((TextView) getChildAt(i)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, delegate.weekTextSize);
            }
        }
        onWeekStartChange(delegate.weekStart);
    }

    protected void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    /** A day was selected; weekStart: 1 Sunday, 2 Monday, 7 Saturday. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
        if (!"com.haibin.calendarview.WeekBar".equals(getClass().getName())) return;
        for (int i = 0; i < getChildCount() && i < 7; i++) {
            int week;
            if (weekStart == CalendarViewDelegate.WEEK_START_WITH_SUN) week = i;
            else if (weekStart == CalendarViewDelegate.WEEK_START_WITH_MON) week = (i + 1) % 7;
            else week = (i + 6) % 7;
            ((TextView) getChildAt(i)).setText(NAMES[week]);
        }
    }

    /** Column of calendar's weekday for the given week start. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.getWeek();
        if (weekStart == CalendarViewDelegate.WEEK_START_WITH_SUN) return week;
        if (weekStart == CalendarViewDelegate.WEEK_START_WITH_MON) return week == 0 ? 6 : week - 1;
        return week == 6 ? 0 : week + 1;
    }
}
