package com.dravator.basic.core.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Column in the live room where gift notices slide in from the left, stay a few seconds and leave again.
 */
public class RewardLayout extends LinearLayout {

    public static final long SHOW_MILLIS = 3000;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows one gift notice view; it is removed after {@link #SHOW_MILLIS}. */
    public void showGift(final View giftView) {
        addView(giftView);
        giftView.setTranslationX(-getWidth());
        giftView.animate().translationX(0).setDuration(300).start();
        postDelayed(() -> removeView(giftView), SHOW_MILLIS);
    }
}
