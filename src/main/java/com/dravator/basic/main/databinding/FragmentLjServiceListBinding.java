/*
 * Gives typed access to the views of the fragment_lj_service_list layout: a FrameLayout root
 * holding a LinearLayout, an EmptyLayout, an ImageView, a MagicIndicator, a ViewPager and a plain
 * View. inflate builds the layout and hands its root to bind. bind is the only caller of the
 * private constructor, so a binding exists only when all six child views were found. Callers use
 * the public final fields directly, and none of them can be reassigned after bind.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLjServiceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ctConst;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final MagicIndicator serviceMagicIndicator;

  @NonNull
  public final ViewPager serviceViewpager;

  @NonNull
  public final View viewTop;

  private FragmentLjServiceListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ctConst, @NonNull EmptyLayout emptyView, @NonNull ImageView ivTitleBg, @NonNull MagicIndicator serviceMagicIndicator, @NonNull ViewPager serviceViewpager, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ctConst = ctConst;
    this.emptyView = emptyView;
    this.ivTitleBg = ivTitleBg;
    this.serviceMagicIndicator = serviceMagicIndicator;
    this.serviceViewpager = serviceViewpager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLjServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLjServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lj_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLjServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup and left unchanged on a miss, so the break carries out the id
    // that failed. Lookups run in field order, so if both emptyView and viewTop are absent, the
    // error names emptyView.
    missingId: {
      id = R.id.ctConst;
      LinearLayout ctConst = ViewBindings.findChildViewById(rootView, id);
      if (ctConst == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.serviceMagicIndicator;
      MagicIndicator serviceMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (serviceMagicIndicator == null) {
        break missingId;
      }

      id = R.id.serviceViewpager;
      ViewPager serviceViewpager = ViewBindings.findChildViewById(rootView, id);
      if (serviceViewpager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById skips the root itself. A
      // root that is not a FrameLayout throws ClassCastException here.
      return new FragmentLjServiceListBinding((FrameLayout) rootView, ctConst, emptyView, ivTitleBg, serviceMagicIndicator, serviceViewpager, viewTop);
    }
    // Turns the numeric id into its resource name, so the error message says which layout view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
