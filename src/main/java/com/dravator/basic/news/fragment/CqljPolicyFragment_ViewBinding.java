/*
 * Binds the four views of CqljPolicyFragment's layout to its public fields and clears them again.
 * The constructor looks up each view by id under source and casts it to the field's type. unbind
 * nulls those fields and the stored target, so a second call throws IllegalStateException.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class CqljPolicyFragment_ViewBinding implements Unbinder {
  public CqljPolicyFragment target;

  @UiThread
  public CqljPolicyFragment_ViewBinding(CqljPolicyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a mismatched layout fails at bind time.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CqljPolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.emptyLayout = null;
  }
}
