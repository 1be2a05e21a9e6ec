/*
 * ButterKnife binding that fills a TopicDetailWithoutChannelFragment's recyclerView and emptyView
 * from the given root view and clears them on unbind. The constructor throws if either id is
 * absent or has the wrong type. unbind can run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.dravator.basic.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public class TopicDetailWithoutChannelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and it doubles as the already-unbound flag.
   */
  public TopicDetailWithoutChannelFragment target;

  @UiThread
  public TopicDetailWithoutChannelFragment_ViewBinding(
      TopicDetailWithoutChannelFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailWithoutChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
