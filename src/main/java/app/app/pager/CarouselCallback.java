package app.app.pager;

import android.view.View;

/**
 * Binds one carousel page: the page's layout, and its views to the item shown.
 */
public interface CarouselCallback<T> {
    int getLayoutId();

    void bindView(View itemView, T data);
}
