/*
 * Gives typed access to a layout whose LinearLayout root holds a TitleBar, a divider view and two
 * FrameLayouts. The inflate overloads inflate the layout and delegate to bind. bind looks up the
 * four children in a fixed order and builds the binding only when every one of them is found.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * Typed references to the views of the fragment_base_title_v layout: title bar, divider and content area.
 */
public final class FragmentBaseTitleVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar navTitleBar;

  @NonNull
  public final View viewGradientDivider;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final FrameLayout layContent;

  private FragmentBaseTitleVBinding(@NonNull LinearLayout rootView, @NonNull TitleBar navTitleBar, @NonNull View viewGradientDivider, @NonNull FrameLayout viewContent, @NonNull FrameLayout layContent) {
    this.rootView = rootView;
    this.navTitleBar = navTitleBar;
    this.viewGradientDivider = viewGradientDivider;
    this.viewContent = viewContent;
    this.layContent = layContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTitleVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTitleVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent to make layout params. Attaching happens in the next
    // step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_title_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTitleVBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id set to the first view found
    // missing, and later lookups are skipped. Example: if nav_title_bar exists but
    // view_gradient_divider does not, id ends as R.id.view_gradient_divider and the exception
    // names that resource.
    missingId: {
      id = R.id.nav_title_bar;
      TitleBar navTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (navTitleBar == null) {
        break missingId;
      }

      id = R.id.view_gradient_divider;
      View viewGradientDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientDivider == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails here with a ClassCastException,
      // even after every child was found.
      return new FragmentBaseTitleVBinding((LinearLayout) rootView, navTitleBar, viewGradientDivider, viewContent, layContent);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
