/*
 * Binds the list_item_nth_toolbar layout: one image and one text view under a LinearLayout root.
 * inflate creates the views and hands the root to bind. bind returns a binding only when both
 * children are found by id, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ListItemNthToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final TextView tvName;

  private ListItemNthToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLogo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the parent of icLogo and tvName.
    return rootView;
  }

  @NonNull
  public static ListItemNthToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNthToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag keeps root as the layout's own top view for bind. The addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_nth_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNthToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_logo;
      // ic_logo is checked first. When both views are absent, only ic_logo is reported.
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other type.
      return new ListItemNthToolbarBinding((LinearLayout) rootView, icLogo, tvName);
    }
    // The reported name takes the package:id/entry form, for example ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
