/*
 * Butter Knife binding for the station list screen. It assigns leftBtn, titleTv and rightBtn from
 * the root view and routes debounced clicks on leftBtn to onViewClicked. unbind clears the three
 * fields and the one listener, and it works only once.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.civilization.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StationListActivity_ViewBinding implements Unbinder {
  public StationListActivity target;

  public View leftBtnView;

  @UiThread
  public StationListActivity_ViewBinding(StationListActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationListActivity_ViewBinding(final StationListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Bound as a field only; no click listener is attached to it here.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightBtn = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
