package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.pager.BaseSectionAdapter;

/**
 * Banner carousel of the carousel module (pages of T: live-room banner, channel header banners).
 * The pages are shown in a ViewPager; in infinite mode the carousel turns on by itself and goes
 * from the last page back to the first.
 */
public class CarouselView2<T> extends FrameLayout {

    private static final long TURN_INTERVAL_MS = 5000L;

    private final ViewPager pager;
    private boolean infinite;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (infinite && count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                postDelayed(this, TURN_INTERVAL_MS);
            }
        }
    };

    public CarouselView2(Context context) {
        this(context, null);
    }

    public CarouselView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        restartTurning();
    }

    /** Shows the pages through the adapter, starting from the first one. */
    public void setData(BaseSectionAdapter<T> adapter, List<T> data) {
        adapter.setData(data);
        if (pager.getAdapter() != adapter) {
            pager.setAdapter(adapter);
        }
        pager.setCurrentItem(0, false);
        restartTurning();
    }

    private void restartTurning() {
        removeCallbacks(turnPage);
        if (infinite && isAttachedToWindow()) {
            postDelayed(turnPage, TURN_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
