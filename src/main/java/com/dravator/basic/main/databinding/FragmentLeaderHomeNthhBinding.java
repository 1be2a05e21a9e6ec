/*
 * Binds the fragment_leader_home_nthh layout, whose binding holds nothing but its FrameLayout
 * root. inflate with attachToParent set needs a non-null parent for addView. bind casts the given
 * view, so a root of any other type fails with ClassCastException.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravator.basic.main.R;

public final class FragmentLeaderHomeNthhBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLeaderHomeNthhBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderHomeNthhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderHomeNthhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leader_home_nthh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderHomeNthhBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", instead of producing a binding whose
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentLeaderHomeNthhBinding((FrameLayout) rootView);
  }
}
