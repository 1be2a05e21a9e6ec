/*
 * Binds the layout_home_titlebar_custom_eerduosi layout: two image views and one divider view
 * under a LinearLayout root. inflate creates the tree and delegates to bind. bind finds the three
 * children by id in a fixed order and builds the binding only when all are present. The first
 * missing child ends bind with a NullPointerException naming its id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class LayoutHomeTitlebarCustomEerduosiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEerduosiRight1;

  @NonNull
  public final ImageView ivEerduosiRight2;

  @NonNull
  public final View vEerduosiRightDivider;

  private LayoutHomeTitlebarCustomEerduosiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEerduosiRight1, @NonNull ImageView ivEerduosiRight2,
      @NonNull View vEerduosiRightDivider) {
    this.rootView = rootView;
    this.ivEerduosiRight1 = ivEerduosiRight1;
    this.ivEerduosiRight2 = ivEerduosiRight2;
    this.vEerduosiRightDivider = vEerduosiRightDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The stored root is the view bind was given, so the two images and the divider are its
    // descendants.
    return rootView;
  }

  @NonNull
  public static LayoutHomeTitlebarCustomEerduosiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTitlebarCustomEerduosiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value at the layout's own root, which bind needs. Attaching,
    // when asked for, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_titlebar_custom_eerduosi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTitlebarCustomEerduosiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_eerduosi_right_1;
      // A null result breaks out of the block at once. The later lookups are skipped, and id keeps
      // this child's id for the error.
      ImageView ivEerduosiRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEerduosiRight1 == null) {
        break missingId;
      }

      id = R.id.iv_eerduosi_right_2;
      ImageView ivEerduosiRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEerduosiRight2 == null) {
        break missingId;
      }

      id = R.id.v_eerduosi_right_divider;
      View vEerduosiRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEerduosiRightDivider == null) {
        break missingId;
      }

      // Only reached with all three children found. The root must be a LinearLayout for this cast.
      return new LayoutHomeTitlebarCustomEerduosiBinding((LinearLayout) rootView, ivEerduosiRight1,
          ivEerduosiRight2, vEerduosiRightDivider);
    }
    // A missing v_eerduosi_right_divider, for instance, gives a message ending in its
    // package:id/v_eerduosi_right_divider name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
