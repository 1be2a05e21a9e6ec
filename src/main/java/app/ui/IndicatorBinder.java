/*
 * Forwards a pager's scroll, selection and scroll-state events to a MagicIndicator so it tracks
 * the pages. The ViewPager form hands the work to the library helper, and the ViewPager2 form
 * registers its own callback that relays each event with its arguments unchanged.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Ties a pager to a MagicIndicator so the indicator follows scrolling and page changes.
 */
public final class IndicatorBinder {

    private IndicatorBinder() {
    }

    public static void bind(MagicIndicator indicator, ViewPager pager) {
        ViewPagerHelper.bind(indicator, pager);
    }

    public static void bind(final MagicIndicator indicator, ViewPager2 pager) {
        // Each call registers a new callback, and nothing here unregisters it, so binding the same
        // pager twice forwards every event twice.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
