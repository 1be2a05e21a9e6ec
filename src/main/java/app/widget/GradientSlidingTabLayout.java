/*
 * Draws a left-to-right gradient bar under the selected tab on top of what the SlidingTabLayout
 * base draws, reusing the base's indicator height, width, bottom margin and corner radius. Setting
 * a start colour switches the feature on and hides the base indicator; the end colour is optional.
 * Paint and rectangle are reused across draws.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * A SlidingTabLayout whose indicator runs from a start colour to an end colour (left to right).
 * Once a start colour is set, the library's own one-colour indicator is made transparent and the
 * gradient bar is drawn under the current tab instead.
 */
public class GradientSlidingTabLayout extends SlidingTabLayout {

    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF gradientRect = new RectF();
    /**
     * Boxed so null means unset; while the start colour is null onDraw adds nothing.
     */
    private Integer startColor;
    private Integer endColor;

    public GradientSlidingTabLayout(Context context) {
        super(context);
    }

    public GradientSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorStartColor(int color) {
        startColor = color;
        // The base indicator is made transparent so it does not show through under the gradient
        // bar; setting only an end colour leaves it visible.
        setIndicatorColor(Color.TRANSPARENT);
        invalidate();
    }

    public void setIndicatorEndColor(int color) {
        endColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startColor == null || getChildCount() == 0 || isInEditMode()) {
            return;
        }
        // The first child is taken as the strip holding the tab views.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        View tab = tabs.getChildAt(getCurrentTab());
        float height = getIndicatorHeight();
        if (tab == null || height <= 0) {
            return;
        }
        // A non-positive indicator width means the full tab width; otherwise the bar is centred:
        // padding 10, tab left 100, tab width 80, width 20 gives left 140, right 160.
        float width = getIndicatorWidth() > 0 ? getIndicatorWidth() : tab.getWidth();
        float left = getPaddingLeft() + tab.getLeft() + (tab.getWidth() - width) / 2f;
        float bottom = getHeight() - getIndicatorMarginBottom();
        gradientRect.set(left, bottom - height, left + width, bottom);
        // Without an end colour the shader runs from the start colour to itself, a solid bar.
        int end = endColor != null ? endColor : startColor;
        // The shader is rebuilt on each draw because its ends follow the bar as the selected tab
        // moves.
        gradientPaint.setShader(new LinearGradient(gradientRect.left, 0, gradientRect.right, 0, startColor, end, Shader.TileMode.CLAMP));
        float radius = getIndicatorCornerRadius();
        canvas.drawRoundRect(gradientRect, radius, radius, gradientPaint);
    }
}
