/*
 * Binds the frame layout of ActionDetailFragment from the given root view and nulls it in unbind.
 * A second unbind throws. There is no click handling here, so no views are kept besides the
 * target.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.civilization.R;

import butterknife.internal.Utils;

public class ActionDetailFragment_ViewBinding implements Unbinder {
  public ActionDetailFragment target;

  @UiThread
  public ActionDetailFragment_ViewBinding(ActionDetailFragment target, View source) {
    this.target = target;

    // Throws if frame_layout is missing from the source view or is not a FrameLayout.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
