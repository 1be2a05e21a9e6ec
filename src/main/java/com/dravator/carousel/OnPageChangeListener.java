package com.dravator.carousel;

/**
 * Page changes of a carousel (same calls as a view pager's page-change callback).
 */
public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
