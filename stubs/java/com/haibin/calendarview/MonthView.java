// Stand-in for Haibin CalendarView (com.haibin:calendarview 3.7.1): one month as a 7-column grid; subclasses draw each
// day through onDrawSelected / onDrawScheme / onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    protected int mYear;
    protected int mMonth;
    protected int mLineCount;
    protected int mHeight;

    public MonthView(Context context) {
        super(context);
    }

    final void setup(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = CalendarUtil.initCalendarForMonthView(year, month, mDelegate);
        int diff = CalendarUtil.getMonthViewStartDiff(year, month, mDelegate.weekStart);
        int count = CalendarUtil.getMonthDaysCount(year, month);
        // Rows fit the month, unlike the library's default all-month mode, which always shows 6;
        // e.g. Sunday start, the 1st on a Sunday and 28 days give (0 + 28 + 6) / 7 = 4 rows.
        mLineCount = (diff + count + 6) / 7;
        mHeight = mLineCount * mItemHeight;
        mCurrentItem = mDelegate.selectedCalendar == null ? -1 : mItems.indexOf(mDelegate.selectedCalendar);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mLineCount * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0 || mItems == null) return;
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        int d = 0;
        for (int i = 0; i < mLineCount; i++) {
            for (int j = 0; j < 7; j++) {
                Calendar calendar = mItems.get(d);
                int x = j * mItemWidth + getPaddingLeft();
                int y = i * mItemHeight;
                onLoopStart(x, y);
                boolean isSelected = d == mCurrentItem;
                boolean hasScheme = calendar.hasScheme();
                if (hasScheme) {
                    boolean isDrawSelected = false;
                    if (isSelected) isDrawSelected = onDrawSelected(canvas, calendar, x, y, true);
                    if (isDrawSelected || !isSelected) {
                        mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.schemeThemeColor);
                        onDrawScheme(canvas, calendar, x, y);
                    }
                } else if (isSelected) {
                    onDrawSelected(canvas, calendar, x, y, false);
                }
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
                d++;
            }
        }
    }

    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selected background; return true to also draw the scheme mark. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
