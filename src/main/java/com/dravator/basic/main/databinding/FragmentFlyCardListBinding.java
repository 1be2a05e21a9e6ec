/*
 * Binds the two views of the fragment_fly_card_list layout, the RelativeLayout rlEmpty and the
 * ViewPager2 viewPager2, under a ConstraintLayout root. inflate always ends in bind, which returns
 * a binding only when both ids are found and otherwise throws, naming the missing one.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.main.R;

@SuppressWarnings("unchecked")
public final class FragmentFlyCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentFlyCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlEmpty, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlyCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params only; the root is added by addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fly_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyCardListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // rlEmpty is checked first, so if both views are missing the exception names rlEmpty.
    missingId: {
      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentFlyCardListBinding((ConstraintLayout) rootView, rlEmpty, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view as a null failure carrying
    // the id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
