/*
 * Binds the views of the topic detail page that has sub-channels. The constructor finds nine views
 * in the fragment's root view and assigns each one to a field of the fragment: the sub-channel
 * list, the header with its logo, folding description and carousel, the container for content
 * blocks, the scroll and refresh layouts, and the empty view. unbind clears only the binder's own
 * reference to the fragment.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.CustomScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the header (logo, description, carousel), the sub-channel chips, the block container, the
 * scroll and refresh layouts and the empty view of TopicDetailWithChannel2Fragment.
 */
public class TopicDetailWithChannel2Fragment_ViewBinding implements Unbinder {
    public TopicDetailWithChannel2Fragment target;

    /**
     * Runs on the UI thread while the fragment's view is being created, so every field below is
     * set before the fragment uses it.
     */
    @UiThread
    public TopicDetailWithChannel2Fragment_ViewBinding(TopicDetailWithChannel2Fragment target, View source) {
        this.target = target;
        // Every lookup is required: a missing id or a view of the wrong class throws, so all nine
        // ids must be present in the layout the fragment inflates, with matching types.
        target.rvChildChannel = Utils.findRequiredViewAsType(source, R.id.rv_child_channel, "field 'rvChildChannel'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CommonCarouselView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
        target.topicIv = Utils.findRequiredViewAsType(source, R.id.topic_iv, "field 'topicIv'", ImageView.class);
        target.endTVDesc = Utils.findRequiredViewAsType(source, R.id.end_tv_desc, "field 'endTVDesc'", EndTextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        // The scroll view and the refresh layout are separate fields, so the fragment can handle
        // scrolling and pull-to-refresh on their own.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is set to null after the first call, so any later unbind throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
