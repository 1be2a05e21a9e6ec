/*
 * ButterKnife binding that fills VoteDetailFragment's two buttons, empty view, progress bar and
 * video frame from the root view, and sends clicks on both buttons to onViewClicked. The listeners
 * are debouncing ones, so a second tap before the next frame is dropped. unbind clears the
 * fragment's view fields and removes both listeners. It may run once; a second call throws
 * IllegalStateException.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public class VoteDetailFragment_ViewBinding implements Unbinder {
  public VoteDetailFragment target;

  /**
   * Kept so unbind can remove the listener set in the constructor, because the fragment's own
   * field is already nulled by then.
   */
  public View leftBtnView;

  public View rightBtnView;

  @UiThread
  public VoteDetailFragment_ViewBinding(final VoteDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageButton, so a layout change surfaces here at bind time.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.emptyView = null;
    target.progressBar = null;
    target.mLayout = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
