/*
 * Finds the back and share image buttons, the title text and the empty layout of
 * ActionDetailsActivity inside a root view, stores them in the activity's fields and sends clicks
 * on both buttons to its onViewClicked. unbind reverses this: it clears those fields, removes the
 * two click listeners and can run only once.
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
import com.dravator.basic.common.widget.EmptyLayout;

/**
 * Binds the title bar and the empty layout of ActionDetailsActivity; back and share go to onViewClicked.
 */
public class ActionDetailsActivity_ViewBinding implements Unbinder {
  public ActionDetailsActivity target;

  public View leftBtnView;

  public View rightBtnView;

  @UiThread
  public ActionDetailsActivity_ViewBinding(ActionDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionDetailsActivity_ViewBinding(final ActionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, when the layout lacks this id, so a
    // missing or renamed view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // ButterKnife's debouncing listener drops a second tap that lands before the first has been
    // handled. Both buttons pass the tapped view to the same method.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionDetailsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.tvTitle = null;
    target.mEmptyLayout = null;

    // The button views are kept in fields only so their listeners can be removed here.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
