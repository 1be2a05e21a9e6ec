package com.dravator.carousel;

/**
 * Tap on a carousel page: the page's item and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T itemData, int position);
}
