/*
 * Gives typed, final references to the views of the activity_new_rft_detail layout, whose top view
 * is a RelativeLayout. Both inflate methods build the tree from that layout and pass its root to
 * bind. bind looks up 24 required children by ID in a fixed order and hands them to the private
 * constructor only when every one was found. If any lookup comes back empty, bind throws a
 * NullPointerException naming the first missing ID, so a caller gets either a binding with every
 * field set or no binding at all. The fields are assigned once and keep pointing at the same views
 * for the binding's life.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityNewRftDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and reached through getRoot, whose return type is
   * narrowed to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled by bind from the ID matching its name, for example
   * allProgramIndicator from R.id.all_program_indicator, and none can be null once the binding
   * exists.
   */
  @NonNull
  public final DiscreteScrollView allProgramIndicator;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGrayDown;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCloseProgram;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final RelativeLayout rlMiddleTitle;

  @NonNull
  public final RelativeLayout rlNoContent;

  @NonNull
  public final RelativeLayout rlOpenProgram;

  @NonNull
  public final RelativeLayout rlProgramContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topVideoImg;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAllProgram;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMoreProgram;

  @NonNull
  public final TextView tvShowAllProgram;

  @NonNull
  public final XYVideoPlayer videoView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind after all lookups succeeded, and it stores the references without
   * checks. Many parameters share a type, six RelativeLayouts besides the root and six TextViews,
   * so swapping two arguments would still compile yet wire a field to the wrong view.
   */
  private ActivityNewRftDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscreteScrollView allProgramIndicator, @NonNull EmptyLayout emptyView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivGrayDown,
      @NonNull ImageView ivVideoShare, @NonNull View line, @NonNull LinearLayout llCloseProgram,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView programTitle,
      @NonNull RelativeLayout rlDescription, @NonNull RelativeLayout rlMiddleTitle,
      @NonNull RelativeLayout rlNoContent, @NonNull RelativeLayout rlOpenProgram,
      @NonNull RelativeLayout rlProgramContent, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topVideoImg, @NonNull TextView tvActivity,
      @NonNull TextView tvAllProgram, @NonNull TextView tvDescription,
      @NonNull TextView tvMoreProgram, @NonNull TextView tvShowAllProgram,
      @NonNull XYVideoPlayer videoView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allProgramIndicator = allProgramIndicator;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivGrayDown = ivGrayDown;
    this.ivVideoShare = ivVideoShare;
    this.line = line;
    this.llCloseProgram = llCloseProgram;
    this.magicIndicator = magicIndicator;
    this.programTitle = programTitle;
    this.rlDescription = rlDescription;
    this.rlMiddleTitle = rlMiddleTitle;
    this.rlNoContent = rlNoContent;
    this.rlOpenProgram = rlOpenProgram;
    this.rlProgramContent = rlProgramContent;
    this.toolbar = toolbar;
    this.topVideoImg = topVideoImg;
    this.tvActivity = tvActivity;
    this.tvAllProgram = tvAllProgram;
    this.tvDescription = tvDescription;
    this.tvMoreProgram = tvMoreProgram;
    this.tvShowAllProgram = tvShowAllProgram;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view bind received, which is the one to pass to setContentView or to add to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the top view's layout_ attributes have no parent
   * to be resolved against and are not applied.
   */
  @NonNull
  public static ActivityNewRftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and the
    // call returns the layout's own root. With true it would return the parent, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_new_rft_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these IDs, not only one made by inflate, so it also serves a
   * view that was inflated elsewhere.
   */
  @NonNull
  public static ActivityNewRftDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // findChildViewById searches only the children of rootView and their subtrees, never rootView
    // itself. It returns null when rootView is not a ViewGroup, and in that case
    // all_program_indicator is the ID reported.
    missingId: {
      // id is set before each lookup so that a break leaves the block with the failing ID still in
      // it. The order of these steps decides which ID is reported when several are absent.
      id = R.id.all_program_indicator;
      DiscreteScrollView allProgramIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allProgramIndicator == null) {
        break missingId;
      }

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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gray_down;
      ImageView ivGrayDown = ViewBindings.findChildViewById(rootView, id);
      if (ivGrayDown == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of view under R.id.line passes this step.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_close_program;
      LinearLayout llCloseProgram = ViewBindings.findChildViewById(rootView, id);
      if (llCloseProgram == null) {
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

      id = R.id.rl_description;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.rl_middle_title;
      RelativeLayout rlMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddleTitle == null) {
        break missingId;
      }

      id = R.id.rl_no_content;
      RelativeLayout rlNoContent = ViewBindings.findChildViewById(rootView, id);
      if (rlNoContent == null) {
        break missingId;
      }

      id = R.id.rl_open_program;
      RelativeLayout rlOpenProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenProgram == null) {
        break missingId;
      }

      id = R.id.rl_program_content;
      RelativeLayout rlProgramContent = ViewBindings.findChildViewById(rootView, id);
      if (rlProgramContent == null) {
        break missingId;
      }

      // The view found must be an instance of the declared type, here the AppCompat Toolbar, not
      // android.widget.Toolbar. A wrong type throws ClassCastException at this assignment instead
      // of the missing-view exception.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_video_img;
      RelativeLayout topVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (topVideoImg == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_all_program;
      TextView tvAllProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProgram == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_more_program;
      TextView tvMoreProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreProgram == null) {
        break missingId;
      }

      id = R.id.tv_show_all_program;
      TextView tvShowAllProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllProgram == null) {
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

      // Reached only when all 24 lookups succeeded. The cast requires rootView to be a
      // RelativeLayout and throws ClassCastException otherwise, after every child was already
      // found.
      return new ActivityNewRftDetailBinding((RelativeLayout) rootView, allProgramIndicator,
          emptyView, ivBack, ivClose, ivGrayDown, ivVideoShare, line, llCloseProgram,
          magicIndicator, programTitle, rlDescription, rlMiddleTitle, rlNoContent, rlOpenProgram,
          rlProgramContent, toolbar, topVideoImg, tvActivity, tvAllProgram, tvDescription,
          tvMoreProgram, tvShowAllProgram, videoView, viewPager);
    }
    // getResourceName maps the numeric ID to its full name of package, type and entry, so a
    // missing toolbar yields a message ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
