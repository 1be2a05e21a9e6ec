/*
 * Draws each day cell of the month grid for the calendar library's MonthView, with x and y as the
 * cell's top-left corner. The constructor prepares the paints: a filled circle for today, a dot
 * for days with a scheme, and the text paints. onPreviewHook sizes the circle radius from the cell
 * size before drawing, and the draw callbacks paint the backgrounds, dots and day numbers from it.
 * mDotPaint is shared by onDrawScheme and onDrawText, and its color is set just before each dot is
 * drawn, so no dot takes the color left by another cell.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.MonthView;
import com.dravator.basic.civilization.R;

import com.haibin.calendarview.Calendar;

/**
 * 用来实现月视图的具体业务
 */

public class CustomMonthView extends MonthView {

    /**
     * bg radius
     */
    public int mRadius;

    //自定义视图，标记日期字体画笔
    public Paint mSchemeTextPaint = new Paint();
    //自定义的日期标记的画笔
    public Paint mDotPaint = new Paint();

    //当天日期的背景
    public Paint mSelectedPaint = new Paint();
    /**
     * The dot's vertical step: each dot centre sits 3 * mDotSpacing - 3 pixels above the bottom
     * edge of the cell.
     */
    public int mDotSpacing;
    public float mDotRadius;
    public Paint mBlurTextPaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);
        mSchemeTextPaint.setTextSize(dp2px(context, 8));
        mSchemeTextPaint.setColor(0xffffffff);
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setFakeBoldText(true);

        mBlurTextPaint.setAntiAlias(true);
        mBlurTextPaint.setStyle(Paint.Style.FILL);
        mBlurTextPaint.setTextAlign(Paint.Align.CENTER);
        mBlurTextPaint.setFakeBoldText(true);
        mBlurTextPaint.setColor(0xffffffff);

        //当天背景画笔初始化
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(ContextCompat.getColor(context, R.color.common_title));

        //自定义小圆点画笔初始化
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setTextAlign(Paint.Align.CENTER);
        mDotPaint.setColor(Color.GRAY);

        mDotSpacing = dp2px(getContext(), 3);
        mDotRadius = dp2px(context, 3);

        mBlurTextPaint.getFontMetrics();

        //模糊效果需要软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, mBlurTextPaint);
        // SOLID blur draws the shape normally and adds a blurred halo with a radius of 28 pixels
        // outside it.
        mBlurTextPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

    }

    /**
     * The integer division runs before the multiplication, so for a 100 x 80 cell the radius is 80
     * / 11 = 7, then 7 * 5 = 35. That is less than half of the smaller side.
     */
    @Override
    public void onPreviewHook() {
        //保证日期背景在边界以内
        mRadius = Math.min(super.mItemWidth, super.mItemHeight) / 11 * 5;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // A white dot is used on today's cell and on selected cells because both sit on a filled
        // circle. Other cells take the muted color resource.
        final boolean isSelected = isSelected(calendar);
        //标记小圆点颜色
        if (calendar.isCurrentDay()) {
            mDotPaint.setColor(0xffffffff);
        } else if (isSelected) {
            mDotPaint.setColor(0xffffffff);
        } else {
            mDotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_tit_99_66));
        }
        // The dot is centred horizontally in the cell and placed near its bottom, below the day
        // number.
        canvas.drawCircle(x + super.mItemWidth / 2, y + super.mItemHeight - 3 * mDotSpacing + 3, mDotRadius, mDotPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Today is drawn with this view's title-colored paint. Other selected days use the base
        // class's mSelectedPaint. The method always returns true.
        int cx = x + super.mItemWidth / 2;
        int cy = y + super.mItemHeight / 2;
        //当天使用自定义背景，其余使用选中背景
        if (calendar.isCurrentDay()) {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        } else {
            canvas.drawCircle(cx, cy, mRadius, super.mSelectedPaint);
        }
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseLineY = super.mTextBaseLine + y;
        int cx = super.mItemWidth / 2 + x;
        // Today is highlighted here even when it is not selected. If today also has a scheme,
        // onDrawSelected paints the same circle again, and a grey dot is then drawn over it. That
        // grey replaces the white which onDrawScheme sets for today.
        if (calendar.isCurrentDay() && !isSelected) {//当前日期背景
            canvas.drawCircle(cx, super.mItemHeight / 2 + y, mRadius, mSelectedPaint);
            if (calendar.hasScheme() && onDrawSelected(canvas, calendar, x, y, true)) {
                mDotPaint.setColor(Color.GRAY);
                canvas.drawCircle(x + super.mItemWidth / 2, y + super.mItemHeight - 3 * mDotSpacing + 3, mDotRadius, mDotPaint);
            }
        }

        // Cells that are neither selected nor today pick their paint by scheme and by whether the
        // day is in the current month. Selected cells and today use mSelectTextPaint, so the text
        // stands out on the filled circle.
        if (!isSelected && !calendar.isCurrentDay()) {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLineY, calendar.isCurrentMonth() ? super.mSchemeTextPaint : super.mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLineY,
                        calendar.isCurrentDay() ? super.mCurDayTextPaint : calendar.isCurrentMonth() ? super.mCurMonthTextPaint : super.mOtherMonthTextPaint);
            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLineY, super.mSelectTextPaint);
        }

    }

    /**
     * Rounds to the nearest pixel. For example, 3dp at density 2.75 gives (int)(8.25 + 0.5) = 8.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * density + 0.5F);
    }

}
