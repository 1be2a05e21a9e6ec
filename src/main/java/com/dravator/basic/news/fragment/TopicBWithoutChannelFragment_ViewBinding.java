/*
 * Binds the views of a topic list fragment: the constructor looks up the empty view and the list
 * inside the fragment's root view and stores them in the fragment's fields, and unbind drops the
 * binder's own reference to the fragment.
 */
package com.dravator.basic.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the list and the empty view of TopicBWithoutChannelFragment.
 */
public class TopicBWithoutChannelFragment_ViewBinding implements Unbinder {
    public TopicBWithoutChannelFragment target;

    @UiThread
    public TopicBWithoutChannelFragment_ViewBinding(TopicBWithoutChannelFragment target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or the view is of another type, so the layout
        // must contain both ids with these view types.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_normal, "field 'recyclerView'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only one unbind is allowed; a second call throws rather than passing silently.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
