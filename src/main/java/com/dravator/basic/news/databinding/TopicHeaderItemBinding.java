/*
 * Wraps the topic_header_item layout, whose root is a LinearLayout, and exposes a
 * CommonCarouselView, an EndTextView and an RCImageView found among its children. The inflate
 * overloads create the tree and defer to bind. bind looks up those three children in order and
 * throws naming the first one absent. Unlike the other fields, llHeaderView is the root itself, so
 * it and getRoot return the same object.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class TopicHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonCarouselView banner;

  @NonNull
  public final EndTextView endTvDesc;

  @NonNull
  public final RCImageView ivPic;

  /**
   * Refers to the same LinearLayout as rootView rather than a separate child, so changes made
   * through either reference apply to the root.
   */
  @NonNull
  public final LinearLayout llHeaderView;

  private TopicHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonCarouselView banner, @NonNull EndTextView endTvDesc,
      @NonNull RCImageView ivPic, @NonNull LinearLayout llHeaderView) {
    this.rootView = rootView;
    this.banner = banner;
    this.endTvDesc = endTvDesc;
    this.ivPic = ivPic;
    this.llHeaderView = llHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the LinearLayout root's layout_ attributes
    // are not applied until a caller adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; addView below is the only step that places it in parent,
    // and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.topic_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicHeaderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Three lookups run in the order banner, end_tv_desc, iv_pic, and the first null one ends
      // the block with id still set to it.
      id = R.id.banner;
      CommonCarouselView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.end_tv_desc;
      EndTextView endTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (endTvDesc == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RCImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // No lookup is made because findChildViewById searches only below rootView and could not
      // return the root; the cast requires the root to be a LinearLayout.
      LinearLayout llHeaderView = (LinearLayout) rootView;

      // rootView and llHeaderView are passed as the same object, so getRoot() == llHeaderView
      // holds for every instance built here.
      return new TopicHeaderItemBinding((LinearLayout) rootView, banner, endTvDesc, ivPic,
          llHeaderView);
    }
    // Only the three looked-up children can reach this branch; an unexpected root type fails
    // earlier with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
