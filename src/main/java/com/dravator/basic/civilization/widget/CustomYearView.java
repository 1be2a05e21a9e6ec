/*
 * Draws the year overview as a grid of small months, using string arrays from the calendar
 * library's own resources. onDrawMonth writes the month title and, for February in a leap year, a
 * leap-year tag to its right. onDrawWeek writes the weekday header. The day callbacks draw day
 * numbers with a circle behind the selected day. onDrawScheme is empty, so marked days show only
 * through their text paint.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.R;
import com.haibin.calendarview.YearView;

import com.haibin.calendarview.Calendar;

public class CustomYearView extends YearView {
    public Paint mLeapTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Context mContext;
    public int mLeapOffset;

    public CustomYearView(Context context) {
        super(context);

        mContext = context;

        // Shifts the month title 3dp to the left of the cell centre. The leap tag's position
        // repeats the same offset.
        mLeapOffset = dp2px(context,3);
        mLeapTextPaint.setTextSize(dp2px(context, 12));
        mLeapTextPaint.setColor(0xffd1d1d1);
        mLeapTextPaint.setAntiAlias(true);
        mLeapTextPaint.setFakeBoldText(true);

    }

    @Override
    public void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int w, int h) {
        // month is 1-based, so month - 1 indexes the array, and month 12 needs 12 entries.
        String monthValue = getContext().getResources().getStringArray(R.array.month_string_array)[month - 1];

        //向左移动一个游标
        float offset = super.mItemWidth / 2 + x - mLeapOffset;
        float baseLine = y + super.mMonthTextBaseLine;
        canvas.drawText(monthValue, offset, baseLine, super.mMonthTextPaint);

        // The tag starts 6dp past the measured width of the title and shares the title's baseline.
        if (month == 2 && isLeapYear(year)) {//判定闰年
            float xStart = x + super.mItemWidth / 2 - mLeapOffset + measureTextWidth(super.mMonthTextPaint, monthValue) + dp2px(getContext(), 6);
            canvas.drawText("闰年", xStart, y + super.mMonthTextBaseLine, mLeapTextPaint);
        }
    }


    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The radius is min(width, height) / 8 * 5 in integer steps, for example 40 / 8 = 5, then
        // 5 * 5 = 25.
        canvas.drawCircle(x + super.mItemWidth/2 ,y + super.mItemHeight/2, Math.min(super.mItemWidth, super.mItemHeight)/8 * 5,super.mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + super.mItemWidth / 2;
        float top = y + super.mTextBaseLine;
        // A selected day uses the scheme paint if it has a scheme, otherwise the selection paint.
        // An unselected day prefers the current-day paint over the scheme and month paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, hasScheme ? super.mSchemeTextPaint : super.mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? super.mCurDayTextPaint : super.mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? super.mCurDayTextPaint : super.mCurMonthTextPaint);
        }
    }

    @Override
    public void onDrawWeek(Canvas canvas, int startDay, int x, int y, int w, int h) {
        // startDay indexes the array directly, so the array needs an entry for each possible
        // value.
        String[] mWeekStrings = getContext().getResources().getStringArray(R.array.year_view_week_string_array);

        canvas.drawText(mWeekStrings[startDay], x + w / 2, y + super.mWeekTextBaseLine, super.mWeekTextPaint);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    /**
     * 判定是否是闰年
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: 8 is a leap year, 100 is not, 400 is.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * 计算文字宽度
     *
     * @return 文字宽度
     */
    public final float measureTextWidth(Paint paint, String str) {
        return paint.measureText(str);
    }

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * density + 0.5F);
    }
}
