/*
 * Gives typed access to a layout made of a single FrameLayout. bind does no child lookup: it casts
 * the root and stores that one object twice, as rootView and as flContent.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravator.xinhuasdk.R;

/**
 * Typed references to the views of the xinhua_activity_fragment_container layout: one frame (the root, fl_content) for a screen's fragment.
 */
public final class XinhuaActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private XinhuaActivityFragmentContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XinhuaActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinhuaActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching is done by hand and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.xinhua_activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XinhuaActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // This is the only check: a null root throws at once. A root of the wrong type fails the cast
    // below with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // flContent and rootView are the same object, so a fragment placed in flContent fills the
    // whole root.
    FrameLayout flContent = (FrameLayout) rootView;

    return new XinhuaActivityFragmentContainerBinding((FrameLayout) rootView, flContent);
  }
}
