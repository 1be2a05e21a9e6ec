package app.pager;

import android.view.View;

/**
 * Binds one banner page: the page layout to inflate and how a data item fills it.
 */
public interface BannerViewHolder<T> {
    int getLayoutId();

    void bindData(View view, T data);
}
