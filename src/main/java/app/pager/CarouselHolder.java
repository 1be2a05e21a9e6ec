package app.pager;

import android.view.View;

/**
 * Page binder of a CarouselView2: the layout of one page and how an item fills it.
 */
public interface CarouselHolder<T> {

    int getLayoutId();

    void bindView(View view, T item);
}
