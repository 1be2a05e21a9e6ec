/*
 * Wraps the LinearLayout root of the fragment_service_other_link layout in a binding with no other
 * views. Both inflate overloads reach bind, which is the only caller of the private constructor.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

public final class FragmentServiceOtherLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentServiceOtherLinkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceOtherLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceOtherLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself. When attachToParent is true, the root is
    // added to parent separately, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_service_other_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceOtherLinkBinding bind(@NonNull View rootView) {
    // A null view is rejected with the message "rootView", rather than yielding a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout has no views with ids, so the root is all there is to bind.
    return new FragmentServiceOtherLinkBinding((LinearLayout) rootView);
  }
}
