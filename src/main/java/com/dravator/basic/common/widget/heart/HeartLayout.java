package com.dravator.basic.common.widget.heart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer over the live room for praise hearts. Only the live room binding names it; nothing calls it yet.
 */
public class HeartLayout extends FrameLayout {

    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
