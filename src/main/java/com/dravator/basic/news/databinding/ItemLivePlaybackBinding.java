/*
 * Wraps the item_live_playback layout: its root ConstraintLayout plus two RCImageView children
 * (ivBackground, ivPic) and two TextView children (tvTime, tvTitle). inflate builds the view tree,
 * optionally adds it to a parent, and then calls bind. bind resolves the four ids in order and
 * either returns a holder with all fields set or throws, naming the first id it could not find.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemLivePlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivBackground;

  @NonNull
  public final RCImageView ivPic;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemLivePlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivBackground, @NonNull RCImageView ivPic, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivPic = ivPic;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent-derived layout params, so adding it to a
    // container later is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_playback, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the single-argument overload always passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePlaybackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_background;
      // findChildViewById searches below rootView only, so an id carried by the root view itself
      // would not be found here.
      RCImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RCImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout; any other root type throws ClassCastException
      // after all four lookups succeed.
      return new ItemLivePlaybackBinding((ConstraintLayout) rootView, ivBackground, ivPic, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message carries the resource name, for example
    // one ending in id/iv_pic when that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
