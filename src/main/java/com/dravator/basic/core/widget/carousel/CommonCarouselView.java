package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Image carousel of channel and topic headers.
 */
public class CommonCarouselView extends FrameLayout {

    public CommonCarouselView(Context context) {
        this(context, null);
    }

    public CommonCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
