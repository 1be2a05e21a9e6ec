/*
 * Wires PoliticDetailActivity's header button, praise icon, praise text, list and empty view onto
 * its fields, and fails early when one is missing from the layout. The two clickable views are
 * also kept here so unbind can detach their listeners after clearing the activity's fields.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds PoliticDetailActivity's views and routes clicks on left_btn and iv_praise to
 * onViewClicked. unbind reverses both.
 */
public class PoliticDetailActivity_ViewBinding implements Unbinder {
  public PoliticDetailActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  public View viewLeftBtn;

  public View viewIvPraise;

  @UiThread
  public PoliticDetailActivity_ViewBinding(PoliticDetailActivity target) {
    // Without a source view, this looks the views up under the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticDetailActivity_ViewBinding(final PoliticDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws with this description when left_btn is absent. castView then checks
    // that the view is an ImageButton.
    View view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable views share onViewClicked
    // and pass themselves as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onViewClicked'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    viewIvPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_praise_text = Utils.findRequiredViewAsType(source, R.id.tv_praise_text, "field 'tv_praise_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.ivPraise = null;
    target.tv_praise_text = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewIvPraise.setOnClickListener(null);
    viewIvPraise = null;
  }
}
