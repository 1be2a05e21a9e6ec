/*
 * Exposes the views of layout_activity_sign_in: a RelativeLayout root that also serves as
 * rlContainer, a FrameLayout, a RecyclerView and two TextViews. bind checks each required child by
 * id and throws, naming the first one absent. inflate builds the tree and passes it to bind.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class LayoutActivitySignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMoreSignInActivity;

  /**
   * Refers to the same object as getRoot(), so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvActivitySignIn;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignInSituation;

  private LayoutActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMoreSignInActivity, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvActivitySignIn, @NonNull TextView tvSignIn,
      @NonNull TextView tvSignInSituation) {
    this.rootView = rootView;
    this.flMoreSignInActivity = flMoreSignInActivity;
    this.rlContainer = rlContainer;
    this.rvActivitySignIn = rvActivitySignIn;
    this.tvSignIn = tvSignIn;
    this.tvSignInSituation = tvSignInSituation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_more_sign_in_activity;
      FrameLayout flMoreSignInActivity = ViewBindings.findChildViewById(rootView, id);
      if (flMoreSignInActivity == null) {
        break missingId;
      }

      // rlContainer is not looked up: the root view itself is used, so no null check or id
      // assignment comes before it. This cast throws a ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rv_activity_sign_in;
      RecyclerView rvActivitySignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvActivitySignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_situation;
      TextView tvSignInSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInSituation == null) {
        break missingId;
      }

      // The root field and rlContainer receive the same RelativeLayout instance.
      return new LayoutActivitySignInBinding((RelativeLayout) rootView, flMoreSignInActivity,
          rlContainer, rvActivitySignIn, tvSignIn, tvSignInSituation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
