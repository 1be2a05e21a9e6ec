/*
 * Binds the three required views of activity_smart_robot, a FrameLayout container, an EditText and
 * an ImageView, under a LinearLayout root. Callers either inflate through this class or pass an
 * existing root to bind. Either way every field is filled, or an exception is thrown.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

@SuppressWarnings("unchecked")
public final class ActivitySmartRobotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final EditText inputEdt;

  @NonNull
  public final ImageView voiceIv;

  private ActivitySmartRobotBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull EditText inputEdt, @NonNull ImageView voiceIv) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.inputEdt = inputEdt;
    this.voiceIv = voiceIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand returns the new root rather
    // than the parent, and the new root is what bind needs.
    View root = inflater.inflate(R.layout.activity_smart_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartRobotBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is fl_container, inputEdt, voiceIv; the first one that returns null breaks
    // out with id naming it.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.inputEdt;
      EditText inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.voiceIv;
      ImageView voiceIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all three
      // children exist.
      return new ActivitySmartRobotBinding((LinearLayout) rootView, flContainer, inputEdt, voiceIv);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
