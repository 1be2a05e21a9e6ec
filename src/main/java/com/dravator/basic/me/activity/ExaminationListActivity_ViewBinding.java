/*
 * Connects an ExaminationListActivity to its views through Butterknife. The one-argument
 * constructor binds against the activity's decor view. The two-argument one fills tvTitle, cl_head
 * and ivBack by id and sends back-button taps to the activity's click method. unbind clears those
 * fields and the listener, and throws if called twice.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

/**
 * Binds ExaminationListActivity's title, header and back button, and routes back clicks to
 * click; unbind reverses both.
 */
public class ExaminationListActivity_ViewBinding implements Unbinder {
  public ExaminationListActivity target;

  public View viewIvBack;

  @UiThread
  public ExaminationListActivity_ViewBinding(ExaminationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationListActivity_ViewBinding(final ExaminationListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cl_head = Utils.findRequiredView(source, R.id.cl_head, "field 'cl_head'");
    // The back view is both a field and a click target. It is stored on the activity and in
    // viewIvBack, which unbind uses to remove the listener after the activity's reference is
    // cleared.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = view;
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cl_head = null;
    target.ivBack = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
