package com.dravator.basic.rft.widget;

import android.content.Context;
import android.util.AttributeSet;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

/**
 * Horizontal pull layout of the VOD programme row: pulling the row's end past its footer loads the
 * next page of programmes.
 */
public class CustomHorizontalRefreshLayout extends HorizontalSmoothRefreshLayout {

    public CustomHorizontalRefreshLayout(Context context) {
        super(context);
    }

    public CustomHorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
