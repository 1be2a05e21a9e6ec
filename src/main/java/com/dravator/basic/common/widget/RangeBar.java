package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of evenly spaced ticks with one thumb that snaps to a tick (the font size picker of the
 * share sheet: four sizes). Tapping or dragging moves the thumb; the listener hears each new
 * index.
 */
public class RangeBar extends View {

    /** Hears the index the thumb moved to. */
    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int index);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickCount = 4;
    private int thumbIndex;
    private float tickHeight;
    private float thumbRadius;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        tickHeight = 8 * density;
        thumbRadius = 10 * density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, density, 0x44000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** Puts the thumb on the tick; out-of-range indices are clamped. */
    public void setThumbIndices(int index) {
        thumbIndex = Math.max(0, Math.min(index, tickCount - 1));
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float segment() {
        return (getWidth() - getPaddingRight() - thumbRadius - left()) / (tickCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float left = left();
        float segment = segment();
        canvas.drawLine(left, y, left + segment * (tickCount - 1), y, linePaint);
        for (int i = 0; i < tickCount; i++) {
            float x = left + segment * i;
            canvas.drawLine(x, y - tickHeight / 2, x, y + tickHeight / 2, linePaint);
        }
        canvas.drawCircle(left + segment * thumbIndex, y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                float segment = segment();
                int index = segment <= 0 ? 0 : Math.round((event.getX() - left()) / segment);
                index = Math.max(0, Math.min(index, tickCount - 1));
                if (index != thumbIndex) {
                    thumbIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onIndexChangeListener(this, index);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
