/*
 * Gives typed access to a layout whose LinearLayout root holds a ViewPager and a TabLayout. The
 * inflate overloads inflate the layout and hand the root to bind. bind requires both children and
 * otherwise throws a NullPointerException naming the first one it could not find. The binding only
 * hands out the two views and does not connect the tabs to the pager.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dravator.xinhuasdk.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBaseViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager baseViewPager;

  @NonNull
  public final TabLayout tabNav;

  private FragmentBaseViewpagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager baseViewPager, @NonNull TabLayout tabNav) {
    this.rootView = rootView;
    this.baseViewPager = baseViewPager;
    this.tabNav = tabNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Attaching happens by
    // hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The pager is looked up first, so when both views are missing the message names
      // base_viewPager.
      id = R.id.base_viewPager;
      ViewPager baseViewPager = ViewBindings.findChildViewById(rootView, id);
      if (baseViewPager == null) {
        break missingId;
      }

      id = R.id.tab_nav;
      TabLayout tabNav = ViewBindings.findChildViewById(rootView, id);
      if (tabNav == null) {
        break missingId;
      }

      // Both children were found at this point. The root must still be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new FragmentBaseViewpagerBinding((LinearLayout) rootView, baseViewPager, tabNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
