/*
 * Draws the cells of a single-week row for the calendar library's WeekView, following the same
 * scheme as the month view. There is no y argument: every vertical position is measured from the
 * top of the view. The constructor builds the paints and metrics, onPreviewHook sizes the circle
 * radius, and the draw callbacks share mDotPaint, setting its color right before each dot.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.WeekView;
import com.dravator.basic.civilization.R;

import com.haibin.calendarview.Calendar;

public class CustomWeekView extends WeekView {

    /**
     * bg radius,
     */
    public int mRadius;
    //自定义视图，标记日期字体画笔
    public Paint mTextPaint = new Paint();
    //自定义的日期标记的画笔
    public Paint mDotPaint = new Paint();
    //当天日期的背景
    public Paint mSelectedPaint = new Paint();
    //底部，圆点，点位之间的距离
    public int mDotSpacing;
    public float mDotRadius;

    public float mTextOffsetY;
    public float mTextBottomY;

    public Paint mBoldTextPaint = new Paint();

    public CustomWeekView(Context context) {
        super(context);
        mTextPaint.setTextSize(dp2px(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mBoldTextPaint.setAntiAlias(true);
        mBoldTextPaint.setStyle(Paint.Style.FILL);
        mBoldTextPaint.setTextAlign(Paint.Align.CENTER);
        mBoldTextPaint.setFakeBoldText(true);
        mBoldTextPaint.setColor(0xffffffff);

        //当天背景画笔初始化
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(ContextCompat.getColor(context, R.color.common_title));

        //自定义小圆点画笔初始化
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setTextAlign(Paint.Align.CENTER);
        mDotPaint.setColor(Color.RED);

        mTextOffsetY = dp2px(getContext(), 7);
        mDotSpacing = dp2px(getContext(), 3);
        mDotRadius = dp2px(context, 3);
        // top is negative and bottom is positive, so bottom - top is the full line height.
        Paint.FontMetrics metrics = mBoldTextPaint.getFontMetrics();
        /** 基线到顶部的距离 */
        float top = metrics.top; //为负值
        /** 基线到底部的距离 */
        float bottom = metrics.bottom;
        // For example, with an offset of 19, a descent of 3, top -20, bottom 5 and 1dp = 3px: 19 -
        // 3 + 12.5 + 3 = 31.5.
        mTextBottomY =  mTextOffsetY - metrics.descent + ((bottom - top)/2)  + dp2px(getContext(), 1);
        // Switches the whole view to software rendering. The paint argument only sets the layer's
        // compositing.
        setLayerType(View.LAYER_TYPE_SOFTWARE, super.mSelectedPaint);

    }

    /**
     * The integer division comes first: a 70 x 90 cell gives 70 / 11 = 6, then 6 * 5 = 30.
     */
    @Override
    public void onPreviewHook() {
        //保证日期背景在边界以内
        mRadius = Math.min(super.mItemWidth, super.mItemHeight) / 11 * 5;
    }

    /**
     * Only selection changes the dot color here. Today's dot is repainted grey in onDrawText.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        final boolean isSelected = isSelected(calendar);
        //标记小圆点颜色
        if (isSelected) {
            mDotPaint.setColor(0xffffffff);
        } else {
            mDotPaint.setColor(Color.GRAY);
        }
        // With no y argument, the dot sits 3 * mDotSpacing - 3 pixels above the bottom of the row.
        canvas.drawCircle(x + super.mItemWidth / 2, super.mItemHeight - 3 * mDotSpacing + 3, mDotRadius, mDotPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x,
                                       boolean hasScheme) {
        // The circle is centred in the cell. Today takes this view's title-colored paint and other
        // selected days take the base selection paint. The method always returns true.
        int cx = x + super.mItemWidth / 2;
        int cy = super.mItemHeight / 2;
        //当天使用自定义背景，其余使用选中背景
        if (calendar.isCurrentDay()) {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        } else {
            canvas.drawCircle(cx, cy, mRadius, super.mSelectedPaint);
        }
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final float top = super.mTextBaseLine;
        int cx = x + super.mItemWidth / 2;
        // Today, when not selected, gets its own circle, its number in the selection text paint
        // and a grey dot. The dot is drawn whether or not today has a scheme.
        if (calendar.isCurrentDay() && !isSelected) {
            int cy = super.mItemHeight / 2;
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, super.mSelectTextPaint);
            // Grey is set right before drawing because onDrawScheme() may have left the shared paint white.
            mDotPaint.setColor(Color.GRAY);
            canvas.drawCircle(x + super.mItemWidth / 2, super.mItemHeight - 3 * mDotSpacing + 3, mDotRadius, mDotPaint);
        } else if (isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, super.mSelectTextPaint);
        } else {
            // Unselected days other than today pick their paint by scheme and by whether the day
            // falls in the current month.
            if (hasScheme)
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentMonth() ? super.mSchemeTextPaint : super.mOtherMonthTextPaint);
            else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? super.mCurDayTextPaint : calendar.isCurrentMonth() ? super.mCurMonthTextPaint : super.mOtherMonthTextPaint);
        }
    }

    /**
     * Rounds to the nearest pixel, for example 7dp at density 2 gives 14.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * density + 0.5F);
    }
}
