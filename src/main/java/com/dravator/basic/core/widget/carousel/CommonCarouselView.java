/*
 * Holds a ViewPager filling the frame and a translucent strip along the bottom with the current
 * item's title and one dot per item. bindData copies the list into its own items, gives the pager
 * a new adapter, rebuilds the dots, shows page 0 and starts auto-play; the other data setters
 * forward to it. While playing, a task on the main-thread handler moves one page every interval
 * and wraps from the last page to the first, and attaching or detaching resumes or drops that
 * task. Page selection updates the title and dot colours, and a tap on a page reaches the click
 * listener with the item and its position.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.download.ImageLoader;

/**
 * Image carousel of channel and topic headers: one page per item (its carousel image, its title
 * in a strip at the bottom), dots in the theme colour, auto-play while started.
 */
public class CommonCarouselView<T> extends FrameLayout {

    /**
     * Four seconds between automatic page moves.
     */
    private static final long PLAY_INTERVAL = 4000L;

    private final ViewPager viewPager;
    private final TextView titleView;
    private final LinearLayout indicatorLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The bound items, shared by the adapter, the dots, the title and the play task; adding to or
     * removing from the caller's list later does not change the pages.
     */
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private int carouselType;
    private int indicatorColor = Color.WHITE;
    /**
     * Whether auto-play is wanted; it stays set across detaching so re-attaching resumes play.
     */
    private boolean playing;
    /**
     * Kept so a later setOnPageChangeCallback can remove the previous adapted listener before
     * adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeCallbackListener;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Rechecked on each run, so stopAutoPlay or a rebind to a single item ends the chain;
            // with 3 items the pages go 0, 1, 2, 0.
            if (playing && items.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size(), true);
                // Reposts itself, giving one move per interval.
                handler.postDelayed(this, PLAY_INTERVAL);
            }
        }
    };

    public CommonCarouselView(Context context) {
        this(context, null);
    }

    public CommonCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        strip.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        strip.setPadding(pad, pad / 2, pad, pad / 2);
        strip.setBackgroundColor(0x66000000);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the title take the space the dots leave and ellipsize at
        // its end.
        strip.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        strip.addView(indicatorLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Keeps title and dots in step with the page, whether it moved by swipe or by the play
        // task.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public int getCarouselType() {
        return carouselType;
    }

    /**
     * Shows the items; a context that is an OnItemClickListener receives the page taps.
     */
    @SuppressWarnings("unchecked")
    public void bindData(Context context, List<T> list, int carouselType, int themeColor) {
        // A context that is a listener replaces any set earlier; any other context leaves the
        // current listener in place.
        if (context instanceof OnItemClickListener) {
            onItemClickListener = (OnItemClickListener<T>) context;
        }
        this.carouselType = carouselType;
        this.indicatorColor = themeColor;
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // A new adapter on each bind, so every page is rebuilt from the new items.
        viewPager.setAdapter(new CarouselAdapter());
        buildIndicators();
        // Sets the title and dot colours for the first page directly.
        showPage(0);
        startAutoPlay();
    }

    public void bindData(Context context, List<T> list, int carouselType) {
        // Keeps the dot colour from the previous bind.
        bindData(context, list, carouselType, indicatorColor);
    }

    public void initData(Context context, List<T> list, int carouselType, int themeColor) {
        bindData(context, list, carouselType, themeColor);
    }

    public void setData(Context context, List<T> list, int carouselType) {
        bindData(context, list, carouselType, indicatorColor);
    }

    /** Page changes are also reported to this callback (as a ViewPager2 callback would get them). */
    public void setOnPageChangeCallback(final androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback callback) {
        // Only one adapted callback is registered at a time; the built-in listener that updates
        // title and dots stays.
        if (pageChangeCallbackListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeCallbackListener);
        }
        pageChangeCallbackListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                callback.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                callback.onPageScrollStateChanged(state);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeCallbackListener);
    }

    /** Shows the items with pageMarginDp between the pages, then starts auto-play. */
    public void startCarousel(Context context, List<T> list, int pageMarginDp, int themeColor) {
        // Margin converted from dp to px; the current carousel type is kept.
        viewPager.setPageMargin(dp(pageMarginDp));
        bindData(context, list, carouselType, themeColor);
    }

    /** Colour behind the pages (the header tint taken from the current banner). */
    public void setCarouselColor(int color) {
        setBackgroundColor(color);
    }

    public void startAutoPlay() {
        // Removing first means repeated calls never leave two chains of the play task running.
        handler.removeCallbacks(playTask);
        playing = true;
        // With zero or one item nothing is posted, though playing is still set.
        if (items.size() > 1) {
            handler.postDelayed(playTask, PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if auto-play was started and not stopped before the detach.
        if (playing) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending move but leaves playing set, so a re-attach restarts it.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        // No dots for zero or one item, so showPage then has nothing to colour.
        if (items.size() < 2) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(4);
            indicatorLayout.addView(dot, lp);
        }
    }

    private void showPage(int position) {
        // An out-of-range position, which is every position when there are no items, clears the
        // title.
        if (position < 0 || position >= items.size()) {
            titleView.setText(null);
            return;
        }
        titleView.setText(titleOf(items.get(position)));
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Selected dot in the bound colour, the rest in translucent white, each with a new
            // drawable.
            dot.setColor(i == position ? indicatorColor : 0x99FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private String titleOf(T item) {
        if (item instanceof NewsItemBean) {
            return ((NewsItemBean) item).getTitle();
        }
        // Items other than NewsItemBean show their toString text.
        return item == null ? null : item.toString();
    }

    private String imageOf(T item) {
        if (item instanceof NewsItemBean) {
            NewsItemBean bean = (NewsItemBean) item;
            // Uses getCarouselImg when it is non-empty, else getCarouselImgUrl.
            return TextUtils.isEmpty(bean.getCarouselImg()) ? bean.getCarouselImgUrl() : bean.getCarouselImg();
        }
        // A String item is taken as the image address itself; other types get no image.
        return item instanceof String ? (String) item : null;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class CarouselAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Item and position are captured here for the tap listener of this page.
            T item = items.get(position);
            String url = imageOf(item);
            // An empty address leaves the page without a loaded image.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.load(ImageLoader.TYPE_CENTER_CROP, container.getContext(), imageView, url);
            }
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view itself is the key object returned by instantiateItem, which is why
            // isViewFromObject compares them directly.
            container.removeView((View) object);
        }
    }
}
