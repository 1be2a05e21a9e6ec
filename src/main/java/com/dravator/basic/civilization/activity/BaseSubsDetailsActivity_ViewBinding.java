/*
 * Binds the back button and the title text of BaseSubsDetailsActivity from a root view into the
 * activity's fields and sends back taps to onViewClicked. unbind clears both fields and the
 * listener, and throws if it is called again.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.civilization.R;

/**
 * Binds the title bar of BaseSubsDetailsActivity; back goes to onViewClicked.
 */
public class BaseSubsDetailsActivity_ViewBinding implements Unbinder {
  public BaseSubsDetailsActivity target;

  public View leftBtnView;

  @UiThread
  public BaseSubsDetailsActivity_ViewBinding(BaseSubsDetailsActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSubsDetailsActivity_ViewBinding(final BaseSubsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws immediately, naming the quoted field, if the layout has no left_btn.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // Debounced, so a rapid second tap is dropped; the tapped view is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSubsDetailsActivity target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.tvTitle = null;

    // Only the back button has a listener to remove; the title view only needs its field nulled.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
