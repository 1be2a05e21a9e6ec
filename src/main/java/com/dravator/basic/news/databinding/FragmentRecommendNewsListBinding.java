/*
 * Holds typed references to the views of the recommended-news list layout. inflate builds the view
 * tree from the layout and passes the root to bind. bind looks up each required child by id in a
 * fixed order and builds the holder only when every child is found. A missing child makes bind
 * throw an exception that names the id it failed on, so callers get either a fully filled holder
 * or an exception.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;

/**
 * Typed references to the views of the fragment_recommend_news_list layout: the recommended news list under pull-to-refresh, and the empty/loading state in a scroll container over it. baseRoot is the root view itself.
 */
public final class FragmentRecommendNewsListBinding implements ViewBinding {
  /**
   * The same view object as baseRoot; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseRoot;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecommendSmartRefreshLayout refreshLayout;

  private FragmentRecommendNewsListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseRoot, @NonNull EmptyLayout emptyView, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull RecommendSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.emptyView = emptyView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and the root added by hand afterwards, so the
    // parent can still supply layout params while attaching stays optional; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendNewsListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break out of the labelled block the
    // message can name the view that was missing.
    int id;
    missingId: {
      // The root itself is baseRoot, so no lookup is needed; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout baseRoot = (RelativeLayout) rootView;

      id = R.id.empty_view;
      // findChildViewById searches the root's descendants; a null result breaks out to the throw
      // below, skipping the remaining lookups.
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RecommendSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentRecommendNewsListBinding((RelativeLayout) rootView, baseRoot, emptyView, nestedScrollView, recyclerView, refreshLayout);
    }
    // Turns the numeric id into its resource name, of the form package:id/recyclerView, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
