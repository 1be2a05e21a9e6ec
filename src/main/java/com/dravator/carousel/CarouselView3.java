package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner view of the carousel module used by the live lists' header (on-air and preview strips).
 */
public class CarouselView3 extends FrameLayout {

    public CarouselView3(Context context) {
        this(context, null);
    }

    public CarouselView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
