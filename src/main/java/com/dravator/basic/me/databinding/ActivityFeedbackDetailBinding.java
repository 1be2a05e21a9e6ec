/*
 * Binds the seven views of the activity_feedback_detail layout: a ScrollView root holding a title,
 * status, time, image list and reply area, with a no-reply icon and text. Callers either inflate
 * the layout or pass an existing tree to bind. Either path returns a binding with all seven fields
 * set, or throws.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivNoReply;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView tvNoReply;

  @NonNull
  public final TextView tvReplyContain;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityFeedbackDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView ivNoReply, @NonNull RecyclerView recyclerViewImage, @NonNull TextView tvNoReply, @NonNull TextView tvReplyContain, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNoReply = ivNoReply;
    this.recyclerViewImage = recyclerViewImage;
    this.tvNoReply = tvNoReply;
    this.tvReplyContain = tvReplyContain;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so the root handed to
    // bind is always the inflated layout itself, never the parent.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id then names that view. If
    // iv_no_reply and recycler_view_image are found but tv_no_reply is not, the message carries
    // the resource name of tv_no_reply.
    missingId: {
      id = R.id.iv_no_reply;
      ImageView ivNoReply = ViewBindings.findChildViewById(rootView, id);
      if (ivNoReply == null) {
        break missingId;
      }

      id = R.id.recycler_view_image;
      RecyclerView recyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.tv_no_reply;
      TextView tvNoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_contain;
      TextView tvReplyContain = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContain == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // The cast requires the layout's root to be a ScrollView. A different root type fails here
      // with a ClassCastException, after all lookups have succeeded.
      return new ActivityFeedbackDetailBinding((ScrollView) rootView, ivNoReply, recyclerViewImage, tvNoReply, tvReplyContain, tvStatus, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
