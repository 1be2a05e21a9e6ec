/*
 * An ImageSpan that adds a centre alignment. draw moves the drawable vertically according to the
 * alignment, and getSize rewrites the line's font metrics so the line's height fits the image,
 * shifted up by a quarter of the text line height.
 */
package app.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 描述: 支持居中对齐的 ImageSpan
 */

public class CenteredImageSpan extends ImageSpan {

    /**
     * Used alongside the inherited ALIGN_BOTTOM and ALIGN_BASELINE values in draw.
     */
    public static final int ALIGN_CENTER = 2;

    public CenteredImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    /** Centred on the text line. */
    public CenteredImageSpan(Drawable d) {
        this(d, ALIGN_CENTER);
    }

    /**
     * Draws the image at the bottom, on the baseline, or centred on the text line, depending on the vertical alignment.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The default places the drawable's bottom on the line bottom; baseline mode then lifts it
        // by the descent.
        int transY = bottom - d.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE)
            transY -= fm.descent;
        else if (mVerticalAlignment == ALIGN_CENTER) transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;

        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect d = getDrawable().getBounds();
        if (fm != null) {
            // 占用图片高度，并上移文字行高的四分之一
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // For example, text line height 48 and image height 40 give h 20 and hP 12, so bottom
            // is 8 and top is -32.
            int pH = fmPaint.bottom - fmPaint.top;
            int h = (d.bottom - d.top) / 2;
            int hP = pH / 4;
            int bottom = h - hP;
            int top = -(h + hP);
            fm.ascent = top;
            fm.bottom = bottom;
            fm.descent = bottom;
            fm.top = top;
        }
        // The width is the bounds' right edge, which equals the image width only when the bounds
        // start at 0.
        return d.right;
    }

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
}
