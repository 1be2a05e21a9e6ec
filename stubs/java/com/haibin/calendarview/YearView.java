// Stand-in for Haibin CalendarView (com.haibin:calendarview 3.7.1): one small month of the year overview; subclasses
// draw the month title, the weekday row and each day through the onDraw* hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

public abstract class YearView extends View {
    CalendarViewDelegate mDelegate;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mMonthTextPaint = new Paint();
    protected Paint mWeekTextPaint = new Paint();
    protected List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected float mMonthTextBaseLine;
    protected float mWeekTextBaseLine;
    protected int mYear;
    protected int mMonth;
    protected int mLineCount;
    private final int mMonthHeight;
    private final int mWeekHeight;

    public YearView(Context context) {
        super(context);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint,
                mCurDayTextPaint, mMonthTextPaint, mWeekTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mMonthTextPaint.setTextAlign(Paint.Align.LEFT);
        mMonthTextPaint.setFakeBoldText(true);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The month-title and weekday-row heights are fixed at 28dp and 16dp here, while the
        // library takes them from the calendar's year-view attributes.
        mMonthHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        mWeekHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    final void setup(CalendarViewDelegate delegate, int year, int month) {
        mDelegate = delegate;
        mYear = year;
        mMonth = month;
        // Every day and weekday paint gets a fixed 9sp size here rather than the library's
        // year-view text-size attributes.
        float small = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint, mWeekTextPaint}) {
            p.setTextSize(small);
        }
        mMonthTextPaint.setTextSize(delegate.monthTextSize);
        mCurMonthTextPaint.setColor(delegate.curMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        mCurDayTextPaint.setColor(delegate.curDayTextColor);
        mSchemeTextPaint.setColor(delegate.schemeTextColor);
        mSelectTextPaint.setColor(delegate.selectedTextColor);
        mSchemePaint.setColor(delegate.schemeThemeColor);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
        mMonthTextPaint.setColor(delegate.curMonthTextColor);
        mWeekTextPaint.setColor(delegate.weekTextColor);
        mItems = CalendarUtil.initCalendarForMonthView(year, month, delegate);
        int diff = CalendarUtil.getMonthViewStartDiff(year, month, delegate.weekStart);
        mLineCount = (diff + CalendarUtil.getMonthDaysCount(year, month) + 6) / 7;
        invalidate();
    }

    private static float baseLine(Paint paint, int height) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return height / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null || mItems == null) return;
        int left = getPaddingLeft();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        mItemWidth = width / 7;
        mItemHeight = Math.max(1, (getHeight() - getPaddingTop() - mMonthHeight - mWeekHeight) / 6);
        mTextBaseLine = baseLine(mCurMonthTextPaint, mItemHeight);
        mMonthTextBaseLine = baseLine(mMonthTextPaint, mMonthHeight);
        mWeekTextBaseLine = baseLine(mWeekTextPaint, mWeekHeight);
        onPreviewHook();
        onDrawMonth(canvas, mYear, mMonth, left, getPaddingTop(), width, mMonthHeight);
        for (int i = 0; i < 7; i++) {
            int week;
            if (mDelegate.weekStart == CalendarViewDelegate.WEEK_START_WITH_SUN) week = i;
            else if (mDelegate.weekStart == CalendarViewDelegate.WEEK_START_WITH_MON) week = (i + 1) % 7;
            else week = (i + 6) % 7;
            onDrawWeek(canvas, week, left + i * mItemWidth, getPaddingTop() + mMonthHeight, mItemWidth, mWeekHeight);
        }
        int top = getPaddingTop() + mMonthHeight + mWeekHeight;
        int d = 0;
        for (int i = 0; i < mLineCount; i++) {
            for (int j = 0; j < 7; j++, d++) {
                Calendar calendar = mItems.get(d);
                if (!calendar.isCurrentMonth()) continue;
                int x = left + j * mItemWidth;
                int y = top + i * mItemHeight;
                boolean isSelected = calendar.equals(mDelegate.selectedCalendar);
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
            }
        }
    }

    protected void onPreviewHook() {
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    /** week: 0 Sunday .. 6 Saturday. */
    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
