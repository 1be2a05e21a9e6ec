package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * The channel pager of a main tab. Pages that scroll sideways themselves (carousels, nested
 * pagers) can hand it bad pointer indexes during multi-touch; such events are dropped instead of
 * crashing.
 */
public class CpnViewPager extends ViewPager {

    public CpnViewPager(@NonNull Context context) {
        super(context);
    }

    public CpnViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
