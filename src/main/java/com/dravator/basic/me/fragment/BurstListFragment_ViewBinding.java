/*
 * Connects BurstListFragment to its layout. The constructor finds the required btn_burst view in
 * source, stores it as the fragment's btnBurst and in view10957, and attaches a debounced click
 * listener that calls the fragment's onClick. unbind reverses this; a second call finds target
 * null and throws IllegalStateException.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BurstListFragment_ViewBinding implements Unbinder {
  public BurstListFragment target;

  public View view10957;

  @UiThread
  public BurstListFragment_ViewBinding(final BurstListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_burst, "field 'btnBurst' and method 'onClick'");
    target.btnBurst = Utils.castView(view, R.id.btn_burst, "field 'btnBurst'", Button.class);
    view10957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBurst = null;

    // view10957 is kept so the listener can be removed here, which drops the listener's reference
    // to the fragment.
    view10957.setOnClickListener(null);
    view10957 = null;
  }
}
