/*
 * Holds final references to the 12 required views of the activity_rft_vod_detail layout, rooted at
 * a RelativeLayout. Inflating passes the new root to bind, which checks each ID in turn and
 * creates the binding only when all are found. Otherwise bind throws a NullPointerException naming
 * the first ID that is absent.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRftVodDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same RelativeLayout that bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final View line1;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final RelativeLayout rlMagic;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final FolderTextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final XYVideoPlayer videoView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and it stores the views unchecked. With three TextViews and two
   * ImageViews among the arguments, the order must match the field list, or views end up in the
   * wrong fields without any compile error.
   */
  private ActivityRftVodDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivVideoShare,
      @NonNull View line1, @NonNull MagicIndicator magicIndicator, @NonNull TextView programTitle,
      @NonNull RelativeLayout rlMagic, @NonNull TextView tvActivity,
      @NonNull FolderTextView tvSummary, @NonNull TextView tvTitle, @NonNull XYVideoPlayer videoView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivVideoShare = ivVideoShare;
    this.line1 = line1;
    this.magicIndicator = magicIndicator;
    this.programTitle = programTitle;
    this.rlMagic = rlMagic;
    this.tvActivity = tvActivity;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRftVodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: there is no parent, so the top view's layout_ attributes are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRftVodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, so bind searches the right
    // tree. Attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rft_vod_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRftVodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // findChildViewById looks only below rootView, so the IDs must belong to descendants. The
    // block is left at the first null, with id holding that ID.
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      // line1 is typed as plain View, so any view class under that ID is accepted.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.rl_magic;
      RelativeLayout rlMagic = ViewBindings.findChildViewById(rootView, id);
      if (rlMagic == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      // The view under R.id.tv_summary must be a FolderTextView or a subclass. A plain TextView
      // there fails with ClassCastException at this assignment rather than with the missing-view
      // exception.
      FolderTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all 12 lookups returned views; rootView must also be a RelativeLayout
      // or this cast throws.
      return new ActivityRftVodDetailBinding((RelativeLayout) rootView, emptyView, ivBack,
          ivVideoShare, line1, magicIndicator, programTitle, rlMagic, tvActivity, tvSummary,
          tvTitle, videoView, viewPager);
    }
    // Resolves the numeric ID to its resource name so the message says which view is absent, for
    // example one ending in :id/tv_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
