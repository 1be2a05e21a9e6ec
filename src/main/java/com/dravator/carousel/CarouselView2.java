package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner carousel of the carousel module (pages of T: live-room banner, channel header banners).
 */
public class CarouselView2<T> extends FrameLayout {

    public CarouselView2(Context context) {
        this(context, null);
    }

    public CarouselView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
