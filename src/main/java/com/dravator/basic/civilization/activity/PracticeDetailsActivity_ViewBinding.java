/*
 * Butter Knife binding for the practice details screen. It looks up seven views under a root into
 * the activity's fields and fails fast if any id is missing or has the wrong type. Clicks on
 * left_btn are sent to onViewClicked. unbind clears those fields and the one listener, and it can
 * run only once.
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

public class PracticeDetailsActivity_ViewBinding implements Unbinder {
  public PracticeDetailsActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  public View leftBtnView;

  @UiThread
  public PracticeDetailsActivity_ViewBinding(PracticeDetailsActivity target) {
    // The decor view is the root, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeDetailsActivity_ViewBinding(final PracticeDetailsActivity target, View source) {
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
    // These six text views are display-only: each gets a typed lookup and no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvDepart = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepart'", TextView.class);
    target.mTvSubsInfo = Utils.findRequiredViewAsType(source, R.id.tv_subs_info, "field 'mTvSubsInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeDetailsActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvTel = null;
    target.mTvInfo = null;
    target.mTvDepart = null;
    target.mTvSubsInfo = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
