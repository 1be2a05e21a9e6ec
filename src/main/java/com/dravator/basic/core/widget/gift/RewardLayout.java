package com.dravator.basic.core.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Column in the live room for gift notices. Only the live room binding names it; nothing calls it yet.
 */
public class RewardLayout extends LinearLayout {

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
