package com.dravator.basic.common.widget.heart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Layer over the live room where a praise sends a heart floating up from the bottom edge and fading out.
 */
public class HeartLayout extends FrameLayout {

    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Floats one heart of the given colour from the bottom centre to the top, then removes it. */
    public void addHeart(int color) {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(24);
        heart.setTextColor(color == 0 ? Color.RED : color);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        heart.animate()
                .translationY(-Math.max(getHeight(), 1) * 0.8f)
                .alpha(0f)
                .setDuration(1500)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
