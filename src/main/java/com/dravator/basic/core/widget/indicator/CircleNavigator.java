/*
 * Draws one filled dot per page in a row centred in the view, with the selected page's dot in
 * circleColor and the rest in unSelectColor. The size comes from circleCount, radius and spacing.
 * setCircleCount and onPageSelected keep currentIndex within the count, and only page selection
 * moves it, since the scroll callbacks do nothing. One Paint is reused, with its colour switched
 * for each dot.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page indicator of a MagicIndicator drawn as a centred row of dots: the current page's dot in
 * the circle colour, the others in the unselected colour.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int radius;
    private int circleSpacing;
    private int circleColor = Color.WHITE;
    private int unSelectColor = Color.GRAY;
    private int currentIndex;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels rounded to nearest: at density 2.75, 3 dp gives 8.25 + 0.5 → 8 px,
        // and 8 dp spacing gives 22.5 → 22 px.
        radius = (int) (3 * density + 0.5f);
        circleSpacing = (int) (8 * density + 0.5f);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        // When the count shrinks, the selection is clamped to the last dot, or to 0 when the count
        // drops to zero.
        if (currentIndex >= circleCount) {
            currentIndex = Math.max(0, circleCount - 1);
        }
        // Layout is requested as well as a redraw because the measured width depends on the count.
        requestLayout();
        invalidate();
    }

    public int getCircleCount() {
        return circleCount;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three dots of radius 8 with spacing 22 give 48 + 44 = 92 px before padding; resolveSize
        // then fits that to the parent's spec.
        int width = circleCount <= 0 ? 0 : circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
        int height = radius * 2;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleCount <= 0) {
            return;
        }
        int total = circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
        // Centres the dots across the full view width; x is the first dot's centre, and each step
        // adds one diameter plus the spacing.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? circleColor : unSelectColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + circleSpacing;
        }
    }

    /**
     * The dot does not move during a swipe; it jumps only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (circleCount > 0) {
            // Out-of-range positions are clamped to the first or last dot, and with no dots the
            // call is ignored.
            currentIndex = Math.max(0, Math.min(position, circleCount - 1));
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Only remeasures and redraws; the dot count itself changes only through setCircleCount.
        requestLayout();
        invalidate();
    }
}
