/*
 * Wraps a ViewPager2 in a FrameLayout and fills it with pages from a callback. setPages builds a
 * RecyclerView adapter that inflates the callback's layout id for each page and passes each item
 * to the callback to bind. The second setPages adapts a CarouselItemCallback to CarouselCallback,
 * and the pager's page events are forwarded to one optional listener. setMarginToParent pads the
 * pager's inner RecyclerView so that neighbouring pages show at the sides.
 */
package com.dravator.basic.rft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.rft.R;
import com.dravator.carousel.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import app.app.pager.CarouselCallback;
import banner.CarouselItemCallback;

/**
 * Carousel of channel covers: a ViewPager2 (id viewPager2_carousel) whose pages are laid out by a
 * CarouselCallback (or CarouselItemCallback); with a margin, the neighbouring pages peek in at the sides.
 */
public class RtfCarouselView extends FrameLayout {

    private final ViewPager2 viewPager;
    /**
     * Read at each event, so it may be set or replaced at any time; while it is null the events
     * are dropped.
     */
    private OnPageChangeListener pageChangeListener;

    public RtfCarouselView(Context context) {
        this(context, null);
    }

    public RtfCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setId(R.id.viewPager2_carousel);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Side margin of the pages in dp; the neighbouring pages show in it. */
    public void setMarginToParent(float dp) {
        // 24 dp at density 2.75 gives 66.0, which rounds to 66 px.
        int px = Math.round(dp * getResources().getDisplayMetrics().density);
        // ViewPager2's first child is its inner RecyclerView; if the child is not a RecyclerView,
        // the margin is ignored.
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            // The padding narrows each page by twice px, and turning off clipToPadding lets the
            // neighbouring pages draw inside it.
            child.setPadding(px, 0, px, 0);
            ((RecyclerView) child).setClipToPadding(false);
        }
    }

    public <T> void setPages(CarouselCallback<T> callback, List<T> data) {
        // Each call installs a fresh adapter; a null list shows no pages.
        viewPager.setAdapter(new PageAdapter<>(callback, data != null ? data : new ArrayList<>()));
    }

    public <T> void setPages(CarouselItemCallback<T> callback, List<T> data) {
        // Adapts the item callback so that both overloads share one adapter.
        setPages(new CarouselCallback<T>() {
            @Override
            public int getLayoutId() {
                return callback.getLayoutId();
            }

            @Override
            public void bindView(View itemView, T item) {
                callback.bindItem(itemView, item);
            }
        }, data);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    private static class PageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final CarouselCallback<T> callback;
        /**
         * Kept as passed, not copied.
         */
        private final List<T> data;

        PageAdapter(CarouselCallback<T> callback, List<T> data) {
            this.callback = callback;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(callback.getLayoutId(), parent, false);
            // ViewPager2 requires pages that match the pager in both directions, whatever the
            // inflated layout says.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // ViewHolder is abstract, so an empty anonymous subclass is made.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The position indexes the data list directly.
            callback.bindView(holder.itemView, data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
