/*
 * Binds the imageView field of a LivelihoodTrainFragment to the view with id tv_click, and clears
 * it again on unbind.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class LivelihoodTrainFragment_ViewBinding implements Unbinder {
  public LivelihoodTrainFragment target;

  @UiThread
  public LivelihoodTrainFragment_ViewBinding(LivelihoodTrainFragment target, View source) {
    this.target = target;

    // Throws when tv_click is missing from the layout or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivelihoodTrainFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
