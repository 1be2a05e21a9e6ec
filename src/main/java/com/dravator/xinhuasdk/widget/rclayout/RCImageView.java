/*
 * Delegates all rounding to its RCHelper. The constructor loads the attributes, onSizeChanged
 * rebuilds the outline, and draw wraps the image view's drawing in the clip before adding the
 * stroke on top. The setters write into the helper. Shape changes rebuild the outline at the
 * current size, while stroke changes only trigger a redraw.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * AppCompatImageView whose content is clipped to rounded corners (or a circle) with an optional stroke.
 * Attributes: round_corner, round_corner_top_left/top_right/bottom_left/bottom_right,
 * round_as_circle, stroke_width, stroke_color.
 */
public class RCImageView extends AppCompatImageView {

    /**
     * The helper is public, so callers can change it directly. A shape change made that way
     * appears only after the next size change or after a setter that rebuilds the outline.
     */
    public final RCHelper helper = new RCHelper();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A null attrs (the code-only constructor) leaves the helper at its defaults.
        helper.initAttrs(context, attrs);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // Overriding draw rather than onDraw puts the background as well as the image inside the
        // clip. The clip is restored before drawStroke, which applies its own.
        canvas.save();
        helper.clip(canvas);
        super.draw(canvas);
        canvas.restore();
        helper.drawStroke(canvas);
    }

    private void refresh() {
        // Before the first layout, width and height are 0. The outline built then is replaced when
        // layout calls onSizeChanged.
        helper.onSizeChanged(this, getWidth(), getHeight());
        invalidate();
    }

    /**
     * The value is in pixels and is applied to all four corners.
     */
    public void setRadius(int radius) {
        helper.setRadius(radius);
        refresh();
    }

    public void setTopLeftRadius(int radius) {
        helper.radii[0] = radius;
        refresh();
    }

    public void setTopRightRadius(int radius) {
        helper.radii[1] = radius;
        refresh();
    }

    public void setBottomRightRadius(int radius) {
        helper.radii[2] = radius;
        refresh();
    }

    public void setBottomLeftRadius(int radius) {
        helper.radii[3] = radius;
        refresh();
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        helper.roundAsCircle = roundAsCircle;
        refresh();
    }

    public void setStrokeWidth(int strokeWidth) {
        // Stroke settings do not change the outline, so a redraw is enough; drawStroke reads them
        // at draw time.
        helper.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        helper.strokeColor = strokeColor;
        invalidate();
    }
}
