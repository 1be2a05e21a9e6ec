/*
 * Binds ExaminationListFragment's tvScoreDesc to the tv_score_desc TextView, looked up in source
 * through ViewFinder. unbind clears the field and the stored target; a second call finds target
 * null and throws IllegalStateException.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import binding.ViewFinder;

public class ExaminationListFragment_ViewBinding implements Unbinder {
  public ExaminationListFragment target;

  @UiThread
  public ExaminationListFragment_ViewBinding(ExaminationListFragment target, View source) {
    this.target = target;

    target.tvScoreDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_score_desc, "field 'tvScoreDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreDesc = null;
  }
}
