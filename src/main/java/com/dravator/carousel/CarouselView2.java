/*
 * Shows a list of items as swipeable pages with a row of dots along the bottom. In infinite mode
 * it turns one page forward every playDuration ms, wrapping from the last page to the first. Pages
 * come either from setPages, which builds its own adapter over a copy of the list and a layout
 * holder, or from setData with a caller's BaseSectionAdapter. The turnPage runnable posts itself
 * again after each turn. restartTurning drops any pending turn and posts a new one only while
 * infinite and attached; changes of data, delay or mode, and attaching the view, all go through
 * it. markIndicator repaints the dots on each page selection and on each style change.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.pager.BaseSectionAdapter;
import app.pager.CarouselHolder;

/**
 * Banner carousel of the carousel module (pages of T: live-room banner, channel header banners).
 * The pages are shown in a ViewPager; in infinite mode the carousel turns on by itself and goes
 * from the last page back to the first.
 */
public class CarouselView2<T> extends FrameLayout {

    /**
     * Default delay between automatic turns: 5 seconds.
     */
    private static final long TURN_INTERVAL_MS = 5000L;

    private final ViewPager pager;
    private boolean infinite;
    /**
     * Holds one dot per page, added by setPages; it stays empty for a single page.
     */
    private final android.widget.LinearLayout indicators;
    /**
     * Page width that getPageWidth returns, as a share of the pager width; for example, 0.8 leaves
     * a fifth of the next page in view.
     */
    private float pageScale = 1f;
    private OnItemClickListener<T> onItemClickListener;
    private long playDuration = TURN_INTERVAL_MS;
    /**
     * 0 means no drawable: markIndicator then draws plain ovals in the indicator colours.
     */
    private int indicatorNormalRes;
    private int indicatorSelectedRes;
    /**
     * ARGB: half-transparent white for the other pages and opaque white for the current one.
     */
    private int indicatorNormalColor = 0x80FFFFFF;
    private int indicatorSelectedColor = 0xFFFFFFFF;

    /**
     * Each run moves one page and posts itself again, so turning goes on until the callbacks are
     * removed. It stops by itself once infinite is off or there are fewer than two pages.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (infinite && count > 1) {
                // Example: with 4 pages and page 3 shown, (3 + 1) % 4 = 0, so the carousel wraps
                // back to page 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                postDelayed(this, playDuration);
            }
        }
    };

    public CarouselView2(Context context) {
        this(context, null);
    }

    public CarouselView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // The pager fills the frame; the indicators are added after it, so they draw on top of the
        // pages.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new android.widget.LinearLayout(context);
        indicators.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        // 6 dp in pixels, for example 18 px at density 3.
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        indicators.setPadding(pad, pad, pad, pad);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        // Keeps the dots in step with both swipes and automatic turns.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    /** A tap on a page of setPages gives its item and position. */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /** Width of a page as a share of the carousel width (1 shows one whole page). */
    public void setScale(float scale) {
        // notifyDataSetChanged makes the pager lay out its pages again, asking getPageWidth for
        // the new scale.
        this.pageScale = scale;
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setIndicatorsVisibility(int visibility) {
        indicators.setVisibility(visibility);
    }

    /** Shows one page per item, laid out by the holder, starting from the first one. */
    public void setPages(final CarouselHolder<T> holder, List<T> data) {
        // The pages read from this copy, so later changes to the caller's list do not change the
        // page count; null data gives no pages.
        final List<T> items = new ArrayList<>();
        if (data != null) {
            items.addAll(data);
        }
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public float getPageWidth(int position) {
                return pageScale;
            }

            @Override
            public boolean isViewFromObject(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.NonNull Object object) {
                // instantiateItem returns the page view itself, so each view is its own key
                // object.
                return view == object;
            }

            @androidx.annotation.NonNull
            @Override
            public Object instantiateItem(@androidx.annotation.NonNull android.view.ViewGroup container, final int position) {
                android.view.View page = android.view.LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
                final T item = items.get(position);
                holder.bindView(page, item);
                // Item and position are captured per page, so the listener gets the item that page
                // was built from.
                page.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item, position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@androidx.annotation.NonNull android.view.ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
                container.removeView((android.view.View) object);
            }
        });
        indicators.removeAllViews();
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        // The items.size() > 1 test ends the loop at once for zero or one item, so no dots are
        // shown then.
        for (int i = 0; items.size() > 1 && i < items.size(); i++) {
            android.view.View dot = new android.view.View(getContext());
            android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(size, size);
            // Half a dot of margin on each side puts one dot width between neighbouring dots.
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            indicators.addView(dot, lp);
        }
        // Every new list starts on the first page, with its dots painted here because new dots
        // begin without a background.
        pager.setCurrentItem(0, false);
        markIndicator(0);
        restartTurning();
    }

    /** Same, with a banner page binder laying out each page. */
    public void setPages(final app.pager.BannerViewHolder<T> holder, List<T> data) {
        setPages(new CarouselHolder<T>() {
            @Override
            public int getLayoutId() {
                return holder.getLayoutId();
            }

            @Override
            public void bindView(android.view.View view, T item) {
                holder.bindData(view, item);
            }
        }, data);
    }

    private void markIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            boolean selected = i == position;
            int res = selected ? indicatorSelectedRes : indicatorNormalRes;
            int color = selected ? indicatorSelectedColor : indicatorNormalColor;
            android.graphics.drawable.Drawable dot;
            if (res != 0) {
                // The indicator shape comes from the drawable, its colour from the indicator colours.
                dot = androidx.core.content.ContextCompat.getDrawable(getContext(), res).mutate();
                // The mutated copy takes the tint, so the other dots loaded from the same resource
                // are not tinted with it.
                dot.setTint(color);
            } else {
                android.graphics.drawable.GradientDrawable oval = new android.graphics.drawable.GradientDrawable();
                oval.setShape(android.graphics.drawable.GradientDrawable.OVAL);
                oval.setColor(color);
                dot = oval;
            }
            indicators.getChildAt(i).setBackground(dot);
        }
    }

    /** Shapes of the page indicators: the other pages and the current one. */
    public void setIndicatorDrawables(int normalRes, int selectedRes) {
        indicatorNormalRes = normalRes;
        indicatorSelectedRes = selectedRes;
        markIndicator(pager.getCurrentItem());
    }

    /** Colours of the page indicators: the other pages and the current one. */
    public void setIndicatorColors(int normalColor, int selectedColor) {
        indicatorNormalColor = normalColor;
        indicatorSelectedColor = selectedColor;
        markIndicator(pager.getCurrentItem());
    }

    /** Gap between two pages, in dp. */
    public void setItemInterval(float dp) {
        // setPageMargin takes pixels; for example, 8 dp at density 2 gives 16 px.
        pager.setPageMargin(Math.round(dp * getResources().getDisplayMetrics().density));
    }

    /** Time each page stays before the carousel turns on by itself, in ms. */
    public void setPlayDuration(int millis) {
        // Takes effect at once: the pending turn is dropped and posted again with the new delay.
        playDuration = millis;
        restartTurning();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        restartTurning();
    }

    /** Shows the pages through the adapter, starting from the first one. */
    public void setData(BaseSectionAdapter<T> adapter, List<T> data) {
        adapter.setData(data);
        // The adapter is set only when it changes, so calling again with the same adapter keeps
        // the pager's existing pages.
        if (pager.getAdapter() != adapter) {
            pager.setAdapter(adapter);
        }
        pager.setCurrentItem(0, false);
        restartTurning();
    }

    private void restartTurning() {
        removeCallbacks(turnPage);
        // Nothing is posted while detached; onAttachedToWindow starts the turning again.
        if (infinite && isAttachedToWindow()) {
            postDelayed(turnPage, playDuration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops automatic turning while the view is off the window.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
