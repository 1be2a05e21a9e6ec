/*
 * Finds the back and share image buttons and the empty layout of ActionShowDetailsActivity in a
 * root view, assigns them to the activity's fields and sends taps on either button to
 * onViewClicked with the tapped view. unbind clears those fields and listeners and must be called
 * at most once.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.civilization.R;
import com.dravator.basic.common.widget.EmptyLayout;

/**
 * Binds the title bar and the empty layout of ActionShowDetailsActivity; back and share go to onViewClicked.
 */
public class ActionShowDetailsActivity_ViewBinding implements Unbinder {
  public ActionShowDetailsActivity target;

  public View leftBtnView;

  public View rightBtnView;

  @UiThread
  public ActionShowDetailsActivity_ViewBinding(ActionShowDetailsActivity target) {
    // The decor view is only complete after setContentView, so this constructor belongs after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionShowDetailsActivity_ViewBinding(final ActionShowDetailsActivity target, View source) {
    this.target = target;

    View view;
    // If R.id.left_btn is absent, or is not an ImageButton in the cast below, binding throws at
    // once with the quoted description.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debounced listener ignores a tap that arrives while an earlier debounced click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other detail screens, this one binds no title view.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionShowDetailsActivity target = this.target;
    // Clearing target first makes any later unbind fail on the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.mEmptyLayout = null;

    // Removing the listeners releases their hold on the activity they captured.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
