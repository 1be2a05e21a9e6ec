/*
 * Binds the pop_privacy layout, a LinearLayout holding four text views for cancel, content, ok and
 * title, to typed fields. inflate builds the tree and delegates to bind. bind finds each text view
 * by id in a fixed order and constructs the instance only after all four are found. The first
 * missing one ends bind with a NullPointerException naming that id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class PopPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private PopPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the view handed to bind, so all four text views sit beneath it.
    return rootView;
  }

  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the tree is detached and root layout params stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view rather than parent. When
    // attachToParent is true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrivacyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // Lookups go tv_cancel, tv_content, tv_ok, tv_title. A null breaks out at once, and id keeps
      // the failing id.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all four views present. The root must be a LinearLayout for the cast to
      // succeed.
      return new PopPrivacyBinding((LinearLayout) rootView, tvCancel, tvContent, tvOk, tvTitle);
    }
    // For a missing tv_ok, for instance, the message ends in the full package:id/tv_ok resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
