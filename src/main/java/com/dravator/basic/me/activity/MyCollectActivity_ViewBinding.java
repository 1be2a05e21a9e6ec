/*
 * ButterKnife binding for MyCollectActivity. The constructor looks up each required view in
 * source, casts it, and stores it in the activity's public fields. It also sends clicks on
 * edit_ll, left_back_iv and right_comment to onViewClick through debouncing listeners. unbind
 * clears those fields and listeners, and it can be called only once.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCollectActivity_ViewBinding implements Unbinder {
  public MyCollectActivity target;

  /**
   * The click-bearing views are kept here so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  public View viewEditLl;

  public View viewLeftBackIv;

  public View viewRightComment;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Searches the window's decor view, so the content layout must already be set. A required view
    // that cannot be found fails with the description string given in each lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    target.mIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_title, "field 'mIndicatorTitle'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler. The view is found first and cast
    // second, so a wrong view type is reported with the field's description.
    View view = Utils.findRequiredView(source, R.id.edit_ll, "field 'edit_ll' and method 'onViewClick'");
    target.edit_ll = Utils.castView(view, R.id.edit_ll, "field 'edit_ll'", LinearLayout.class);
    viewEditLl = view;
    // A debouncing listener ignores rapid repeated clicks, so a double tap on the edit toggle does
    // not flip the edit state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.edit_iv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'edit_iv'", ImageView.class);
    target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'left_back_iv' and method 'onViewClick'");
    target.left_back_iv = Utils.castView(view, R.id.left_back_iv, "field 'left_back_iv'", ImageView.class);
    viewLeftBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.llChildEdit = Utils.findRequiredViewAsType(source, R.id.ll_child_edit, "field 'llChildEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_comment, "field 'right_comment' and method 'onViewClick'");
    target.right_comment = Utils.castView(view, R.id.right_comment, "field 'right_comment'", ImageView.class);
    viewRightComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorTitle = null;
    target.mViewPager = null;
    target.edit_ll = null;
    target.edit_iv = null;
    target.edit_tv = null;
    target.left_back_iv = null;
    target.llChildEdit = null;
    target.right_comment = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer keep it reachable.
    viewEditLl.setOnClickListener(null);
    viewEditLl = null;
    viewLeftBackIv.setOnClickListener(null);
    viewLeftBackIv = null;
    viewRightComment.setOnClickListener(null);
    viewRightComment = null;
  }
}
