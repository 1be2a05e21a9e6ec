/*
 * Holds the corner settings and drawing state that a rounded view delegates to. The owning view
 * reads its attributes once through initAttrs. It rebuilds clipPath and area through onSizeChanged
 * whenever its size or corner settings change. In its draw pass it calls clip inside a
 * save/restore pair and then drawStroke. Clipping and stroking both use clipPath, so they follow
 * the same outline.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravator.xinhuasdk.R;

/**
 * Rounded-corner clipping shared by RCImageView and RCRelativeLayout: four corner radii (or a
 * circle), an optional stroke along the outline. The view clips its drawing to the outline path.
 */
public class RCHelper {

    /** top-left, top-right, bottom-right, bottom-left */
    public final float[] radii = new float[4];
    /**
     * When true, onSizeChanged ignores radii and builds a circle instead.
     */
    public boolean roundAsCircle;
    /**
     * Stroke width in pixels; 0 or less draws no stroke at all.
     */
    public int strokeWidth;
    public int strokeColor = Color.WHITE;
    public final Path clipPath = new Path();
    public final RectF area = new RectF();
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void initAttrs(Context context, AttributeSet attrs) {
        // Without attributes the defaults stay: zero radii, no circle and no stroke.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = ta.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        // round_corner is the fallback for each corner, and a corner-specific attribute overrides
        // it only when present. Example in pixels: round_corner 8 with round_corner_top_left 0
        // gives radii {0, 8, 8, 8}.
        int all = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        radii[0] = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, all);
        radii[1] = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, all);
        radii[2] = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, all);
        radii[3] = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, all);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        strokeColor = ta.getColor(R.styleable.RCAttrs_stroke_color, Color.WHITE);
        // recycle returns the TypedArray for reuse, so it must come after the last read.
        ta.recycle();
    }

    /** Rebuilds the outline for a view of this size. */
    public void onSizeChanged(View view, int w, int h) {
        // The outline is inset by the view's padding, so drawing in the padding area is clipped
        // away. Example: a 200x100 view with padding 10 on every side gives area (10,10)-(190,90).
        area.set(view.getPaddingLeft(), view.getPaddingTop(), w - view.getPaddingRight(), h - view.getPaddingBottom());
        clipPath.reset();
        if (roundAsCircle) {
            // The circle fits the shorter side and is centred in the area. In the example above,
            // area is 180x80, so r is 40 at (100,50).
            float r = Math.min(area.width(), area.height()) / 2f;
            clipPath.addCircle(area.centerX(), area.centerY(), r, Path.Direction.CW);
        } else {
            // addRoundRect takes an x and a y radius for each corner, so each radius is written
            // twice to keep that corner circular rather than elliptical.
            float[] r8 = {radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]};
            clipPath.addRoundRect(area, r8, Path.Direction.CW);
        }
    }

    /**
     * This changes the canvas clip for all later drawing, so the caller must save before and
     * restore after.
     */
    public void clip(Canvas canvas) {
        canvas.clipPath(clipPath);
    }

    public void drawStroke(Canvas canvas) {
        if (strokeWidth > 0) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            // The stroke is centred on the outline, so half its paint width falls outside the
            // clip. Doubling the width keeps the visible band at strokeWidth. Example: strokeWidth
            // 3 paints 6 px, and the inner 3 px remain.
            strokePaint.setStrokeWidth(strokeWidth * 2f);
            // The save/restore pair keeps this clip from leaking into whatever the canvas draws
            // next.
            canvas.save();
            canvas.clipPath(clipPath);
            canvas.drawPath(clipPath, strokePaint);
            canvas.restore();
        }
    }

    /**
     * This only stores the values; clipPath keeps the old shape until onSizeChanged runs again.
     */
    public void setRadius(float radius) {
        radii[0] = radii[1] = radii[2] = radii[3] = radius;
    }
}
