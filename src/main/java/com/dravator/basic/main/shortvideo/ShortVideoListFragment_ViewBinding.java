/*
 * Attaches a ShortVideoListFragment to its inflated views through Butterknife. The constructor
 * looks up five required views by id and writes them into the fragment's fields. It also wires the
 * share and back buttons to the fragment's onClick through debouncing listeners. The two clickable
 * views are kept in fields so that unbind can detach their listeners. unbind clears the fragment's
 * view fields and may run only once.
 */
package com.dravator.basic.main.shortvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Binds the pager, title, refresh layout, empty layout and top bar by view id, and sends taps on
 * the share and back buttons to onClick.
 */
public class ShortVideoListFragment_ViewBinding implements Unbinder {
  public ShortVideoListFragment target;

  public View view_iv_share;

  public View view_ic_back;

  @UiThread
  public ShortVideoListFragment_ViewBinding(final ShortVideoListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, so a layout without one of
    // these views fails at binding time rather than later.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = (RefreshLayout) Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view_iv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons call the same onClick, passing the tapped view.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
    view_ic_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoListFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.flTop = null;

    view_iv_share.setOnClickListener(null);
    view_iv_share = null;
    view_ic_back.setOnClickListener(null);
    view_ic_back = null;
  }
}
