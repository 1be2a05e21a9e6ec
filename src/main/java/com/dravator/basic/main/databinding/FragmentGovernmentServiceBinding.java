/*
 * Binds the ten required views of fragment_government_service under a FrameLayout root, among them
 * a CarouselView2 banner, an EmptyLayout, a NestedScrollView, a toolbar LinearLayout, and icon and
 * title views. inflate creates the tree and calls bind, which resolves the ids one by one in
 * declaration order. The result is either a binding with every field set or a NullPointerException
 * naming the first absent id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.carousel.CarouselView2;

public final class FragmentGovernmentServiceBinding implements ViewBinding {
  /**
   * FrameLayout here, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CarouselView2 cvBanner;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivServiceCategoryIcon;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * Typed as LinearLayout, so the view with the rlBannerContainer id must be a LinearLayout or its
   * lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBannerContainer;

  @NonNull
  public final TextView tvServiceCategoryName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind creates instances, and only after all ten lookups succeed.
   */
  private FragmentGovernmentServiceBinding(@NonNull FrameLayout rootView, @NonNull CarouselView2 cvBanner, @NonNull EmptyLayout emptyView, @NonNull ImageView ivHeadBg, @NonNull ImageView ivSearch, @NonNull ImageView ivServiceCategoryIcon, @NonNull LinearLayout llToolBar, @NonNull NestedScrollView nestScrollView, @NonNull LinearLayout rlBannerContainer, @NonNull TextView tvServiceCategoryName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.emptyView = emptyView;
    this.ivHeadBg = ivHeadBg;
    this.ivSearch = ivSearch;
    this.ivServiceCategoryIcon = ivServiceCategoryIcon;
    this.llToolBar = llToolBar;
    this.nestScrollView = nestScrollView;
    this.rlBannerContainer = rlBannerContainer;
    this.tvServiceCategoryName = tvServiceCategoryName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovernmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovernmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the new root; attaching by hand
    // follows. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_government_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGovernmentServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out leaves id set to the failed lookup and jumps past the return to the error
    // lines.
    missingId: {
      id = R.id.cvBanner;
      // The generic lookup's result is cast on assignment, so a view of the wrong class throws
      // ClassCastException instead of taking the missing-id path.
      CarouselView2 cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivServiceCategoryIcon;
      ImageView ivServiceCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCategoryIcon == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      // If any one of the ten required views is missing, the whole bind fails, not just that
      // field.
      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.rlBannerContainer;
      LinearLayout rlBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerContainer == null) {
        break missingId;
      }

      id = R.id.tvServiceCategoryName;
      TextView tvServiceCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCategoryName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten locals are non-null here; the root must be a FrameLayout or this cast throws.
      return new FragmentGovernmentServiceBinding((FrameLayout) rootView, cvBanner, emptyView, ivHeadBg, ivSearch, ivServiceCategoryIcon, llToolBar, nestScrollView, rlBannerContainer, tvServiceCategoryName, tvTitle);
    }
    // If ivSearch and tvTitle are both absent, the message names ivSearch, the fourth lookup,
    // because the tenth is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
