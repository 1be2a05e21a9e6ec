package banner;

import android.view.View;

/**
 * Binds one carousel page: the page's layout, and its views to the item shown.
 */
public interface CarouselItemCallback<T> {
    int getLayoutId();

    void bindItem(View itemView, T item);
}
