/*
 * Binds the layout_live_new_preview_banner layout, whose root ConstraintLayout holds eighteen
 * required child views: three ConstraintLayout sections, two CarouselView3, five ImageView, one
 * RecyclerView, five TextView and two plain View. The inflate overloads build the view tree and
 * hand it to bind. bind resolves every id once, in a fixed order, and either returns a fully
 * populated holder or throws at the first absent view. The holder only stores references: it sets
 * no adapters, text or listeners, so all content and behaviour is applied by callers through the
 * public fields. The same view objects stay valid for as long as the inflated tree is in use.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;

public final class LayoutLiveNewPreviewBannerBinding implements ViewBinding {
  /**
   * The layout root, reachable through getRoot. It is not one of the three section fields below,
   * which are children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three nested sections of the layout. Keeping references to them lets callers show, hide or
   * restyle a whole section at once instead of each child.
   */
  @NonNull
  public final ConstraintLayout clLivePreview;

  @NonNull
  public final ConstraintLayout clOnLive;

  @NonNull
  public final ConstraintLayout clRecommend;

  /**
   * Both carousels are typed as CarouselView3, so their ids must be placed on that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CarouselView3 cvLivePreview;

  @NonNull
  public final CarouselView3 cvOnLive;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivLivePlaybackTitleBg;

  @NonNull
  public final ImageView ivOnLiveState;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRecommendState;

  /**
   * bind only finds this RecyclerView; it does not attach an adapter or layout manager, so nothing
   * is shown in it until a caller provides them.
   */
  @NonNull
  public final RecyclerView rlRecommend;

  @NonNull
  public final TextView tvLivePlaybackTitle;

  @NonNull
  public final TextView tvLivePreviewCount;

  @NonNull
  public final TextView tvOnLiveCount;

  @NonNull
  public final TextView tvOnLiveState;

  @NonNull
  public final TextView tvRecommendState;

  /**
   * Typed as plain View, so any view class carrying these ids is accepted, but only View methods
   * are available without a cast.
   */
  @NonNull
  public final View vThemeBg;

  @NonNull
  public final View viewLine;

  private LayoutLiveNewPreviewBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLivePreview, @NonNull ConstraintLayout clOnLive,
      @NonNull ConstraintLayout clRecommend, @NonNull CarouselView3 cvLivePreview,
      @NonNull CarouselView3 cvOnLive, @NonNull ImageView ivLive,
      @NonNull ImageView ivLivePlaybackTitleBg, @NonNull ImageView ivOnLiveState,
      @NonNull ImageView ivPreview, @NonNull ImageView ivRecommendState,
      @NonNull RecyclerView rlRecommend, @NonNull TextView tvLivePlaybackTitle,
      @NonNull TextView tvLivePreviewCount, @NonNull TextView tvOnLiveCount,
      @NonNull TextView tvOnLiveState, @NonNull TextView tvRecommendState, @NonNull View vThemeBg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clLivePreview = clLivePreview;
    this.clOnLive = clOnLive;
    this.clRecommend = clRecommend;
    this.cvLivePreview = cvLivePreview;
    this.cvOnLive = cvOnLive;
    this.ivLive = ivLive;
    this.ivLivePlaybackTitleBg = ivLivePlaybackTitleBg;
    this.ivOnLiveState = ivOnLiveState;
    this.ivPreview = ivPreview;
    this.ivRecommendState = ivRecommendState;
    this.rlRecommend = rlRecommend;
    this.tvLivePlaybackTitle = tvLivePlaybackTitle;
    this.tvLivePreviewCount = tvLivePreviewCount;
    this.tvOnLiveCount = tvOnLiveCount;
    this.tvOnLiveState = tvOnLiveState;
    this.tvRecommendState = tvRecommendState;
    this.vThemeBg = vThemeBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNewPreviewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params. The caller must add it to a
    // parent and give it params before it is laid out there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNewPreviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching that parent
    // type without attaching it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_live_new_preview_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNewPreviewBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Eighteen lookups follow, ordered alphabetically by id name rather than by position in the
      // layout. For example, if cv_on_live and view_line are both absent, the error names
      // cv_on_live because it is checked first.
      id = R.id.cl_live_preview;
      ConstraintLayout clLivePreview = ViewBindings.findChildViewById(rootView, id);
      if (clLivePreview == null) {
        break missingId;
      }

      id = R.id.cl_on_live;
      ConstraintLayout clOnLive = ViewBindings.findChildViewById(rootView, id);
      if (clOnLive == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.cv_live_preview;
      // The result is cast to the local's declared type, so a view of the wrong class under this
      // id throws ClassCastException here rather than taking the missing-id path.
      CarouselView3 cvLivePreview = ViewBindings.findChildViewById(rootView, id);
      if (cvLivePreview == null) {
        break missingId;
      }

      id = R.id.cv_on_live;
      CarouselView3 cvOnLive = ViewBindings.findChildViewById(rootView, id);
      if (cvOnLive == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_live_playback_title_bg;
      ImageView ivLivePlaybackTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlaybackTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_on_live_state;
      ImageView ivOnLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivOnLiveState == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_recommend_state;
      ImageView ivRecommendState = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendState == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      // A missing rl_recommend stops the search here, so the six ids after it are never looked up
      // in that case.
      RecyclerView rlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.tv_live_playback_title;
      TextView tvLivePlaybackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlaybackTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_preview_count;
      TextView tvLivePreviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePreviewCount == null) {
        break missingId;
      }

      id = R.id.tv_on_live_count;
      TextView tvOnLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_on_live_state;
      TextView tvOnLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvOnLiveState == null) {
        break missingId;
      }

      id = R.id.tv_recommend_state;
      TextView tvRecommendState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendState == null) {
        break missingId;
      }

      id = R.id.v_theme_bg;
      // Any view class matches here because the local is typed as View; only absence of the id
      // makes this check fail.
      View vThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (vThemeBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every argument was checked non-null above; the root cast is the one remaining way for this
      // line to fail.
      return new LayoutLiveNewPreviewBannerBinding((ConstraintLayout) rootView, clLivePreview,
          clOnLive, clRecommend, cvLivePreview, cvOnLive, ivLive, ivLivePlaybackTitleBg,
          ivOnLiveState, ivPreview, ivRecommendState, rlRecommend, tvLivePlaybackTitle,
          tvLivePreviewCount, tvOnLiveCount, tvOnLiveState, tvRecommendState, vThemeBg, viewLine);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null, and
    // getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
