/*
 * Binds the topic_fragment_postlist layout under a RelativeLayout root: bind looks up the board
 * row and its name label, the empty_view_content frame, the SmartRefreshLayout, the post list and
 * the publish icon once by id, and the fragment uses these final fields.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.dravator.topics.R;

/**
 * Typed references to the views of the topic_fragment_postlist layout: board switch row, state frame around the
 * refreshable post list, publish button.
 */
public final class TopicFragmentPostlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvBbsName;

  @NonNull
  public final FrameLayout emptyViewContent;

  /**
   * refreshLayout comes from the SmartRefreshLayout library; the view under the refreshLayout id
   * must be of that class for the cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found under the id recyclerView, written in camel case unlike the other ids here, so the id
   * must be spelled that way in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivPublish;

  private TopicFragmentPostlistBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSelect,
      @NonNull TextView tvBbsName, @NonNull FrameLayout emptyViewContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView ivPublish) {
    this.rootView = rootView;
    this.llSelect = llSelect;
    this.tvBbsName = tvBbsName;
    this.emptyViewContent = emptyViewContent;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.ivPublish = ivPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicFragmentPostlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicFragmentPostlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done separately so bind
    // gets the root, and attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.topic_fragment_postlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicFragmentPostlistBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RelativeLayout, or a view of another class under one of these ids,
    // throws ClassCastException here.
    return new TopicFragmentPostlistBinding((RelativeLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.ll_select),
        (TextView) rootView.findViewById(R.id.tv_bbs_name),
        (FrameLayout) rootView.findViewById(R.id.empty_view_content),
        (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout),
        (RecyclerView) rootView.findViewById(R.id.recyclerView),
        (ImageView) rootView.findViewById(R.id.iv_publish));
  }
}
