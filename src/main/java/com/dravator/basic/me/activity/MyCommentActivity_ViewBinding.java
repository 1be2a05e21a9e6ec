/*
 * ButterKnife binding for MyCommentActivity. The constructor looks up the left button, title and
 * right text view in source, stores them in the activity's fields, and sends left-button clicks
 * through a debouncing listener to onViewClicked. unbind clears the fields and removes the
 * listener. A second call throws because target is already null.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCommentActivity_ViewBinding implements Unbinder {
  public MyCommentActivity target;

  public View viewLeftBtn;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Searches the window's decor view, so the layout must already be inflated. A missing required
    // view fails with the description string given in each lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // Makes unbind a one-time call. The first call sets target to null, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
