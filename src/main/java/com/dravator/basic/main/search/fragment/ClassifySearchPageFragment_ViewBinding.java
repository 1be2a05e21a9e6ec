/*
 * Finds the two views of ClassifySearchPageFragment in its inflated layout and clears them again.
 * A view missing from the layout, or of another type, fails in the constructor rather than later.
 */
package com.dravator.basic.main.search.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class ClassifySearchPageFragment_ViewBinding implements Unbinder {
  public ClassifySearchPageFragment target;

  @UiThread
  public ClassifySearchPageFragment_ViewBinding(ClassifySearchPageFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifySearchPageFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields stay null until a new binding is made.
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
