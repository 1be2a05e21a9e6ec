/*
 * Binds the six required views of activity_substation_detail, whose root is a SmartRefreshLayout:
 * an AppBarLayout, a carousel, a RecyclerView, a SlidingTabLayout, a plain divider view and a
 * ViewPager. inflate builds the tree and passes it to bind, which checks ids in declaration order.
 * It returns a complete binding or throws for the first missing id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.main.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySubstationDetailBinding implements ViewBinding {
  /**
   * Typed as SmartRefreshLayout, so getRoot gives callers the refresh container directly, without
   * a cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CommonCarouselView carouselView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout slidingTab;

  /**
   * Declared as a plain View, so a view of any class with the vDivider id passes the lookup.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySubstationDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar, @NonNull CommonCarouselView carouselView, @NonNull RecyclerView recyclerView, @NonNull SlidingTabLayout slidingTab, @NonNull View vDivider, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.carouselView = carouselView;
    this.recyclerView = recyclerView;
    this.slidingTab = slidingTab;
    this.vDivider = vDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubstationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubstationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false so the inflater returns the
    // new root, which is added afterwards if attachToParent is true. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_substation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubstationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names exactly the view that
      // was not found.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.carouselView;
      // The assignment casts to CommonCarouselView, so a different view class under this id throws
      // ClassCastException instead of the missing-id error.
      CommonCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slidingTab;
      SlidingTabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a SmartRefreshLayout.
      return new ActivitySubstationDetailBinding((SmartRefreshLayout) rootView, appBar, carouselView, recyclerView, slidingTab, vDivider, viewPager);
    }
    // If both slidingTab and viewPager are missing, the message names slidingTab because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
