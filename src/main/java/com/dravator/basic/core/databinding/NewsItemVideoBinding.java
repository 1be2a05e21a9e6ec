/*
 * Holds typed references to the views of the news_item_video layout, including an XYVideoPlayer
 * and an RCRelativeLayout container. inflate inflates the layout and hands the root to bind. bind
 * looks up five children by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. It also reuses the root itself as rlItemRoot.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public final class NewsItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final RCRelativeLayout container;

  /**
   * Same object as the private root, not a separate child; bind assigns it from the root view
   * without an id lookup.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView rlSmallCover;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final XYVideoPlayer videoView;

  private NewsItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseLayout,
      @NonNull RCRelativeLayout container, @NonNull RelativeLayout rlItemRoot,
      @NonNull TextView rlSmallCover, @NonNull TextView tvNewsTitle,
      @NonNull XYVideoPlayer videoView) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.container = container;
    this.rlItemRoot = rlItemRoot;
    this.rlSmallCover = rlSmallCover;
    this.tvNewsTitle = tvNewsTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root rather than the parent reaches bind; a given parent
    // still supplies layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.base_layout;
      RelativeLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.container;
      RCRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself fills rlItemRoot, so it is cast rather than looked up; id is left
      // unchanged here, and a root that is not a RelativeLayout throws ClassCastException rather
      // than the missing-view error.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      id = R.id.rl_small_cover;
      TextView rlSmallCover = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallCover == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new NewsItemVideoBinding((RelativeLayout) rootView, baseLayout, container, rlItemRoot,
          rlSmallCover, tvNewsTitle, videoView);
    }
    // Example: if base_layout and container are found but no rl_small_cover view exists, id still
    // holds R.id.rl_small_cover and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
