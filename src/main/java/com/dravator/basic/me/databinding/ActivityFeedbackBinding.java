/*
 * Gives typed access to the submit button and the content field of the activity_feedback layout,
 * whose root must be a LinearLayout. inflate and bind both return a ready binding or throw when a
 * required view is absent, so holders never see null fields.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeedbackSubmit;

  @NonNull
  public final EditText etFeedbackContent;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeedbackSubmit, @NonNull EditText etFeedbackContent) {
    this.rootView = rootView;
    this.btnFeedbackSubmit = btnFeedbackSubmit;
    this.etFeedbackContent = etFeedbackContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing for null, so the message built after the block
    // names the first view not found. For example, it names et_feedback_content when only the
    // button exists.
    missingId: {
      id = R.id.btn_feedback_submit;
      Button btnFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnFeedbackSubmit, etFeedbackContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
