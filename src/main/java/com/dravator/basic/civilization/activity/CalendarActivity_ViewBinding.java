/*
 * Binds the calendar screen's views from a root view into the activity's fields with Butter Knife.
 * It routes clicks on five views to the activity's single onViewClicked handler. The constructor
 * does every lookup and wires every listener, and unbind reverses this by nulling the activity's
 * fields and detaching each listener. The five clickable views are also kept in fields of this
 * class so that unbind can still reach them after the activity's references are cleared.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.haibin.calendarview.CalendarView;
import com.dravator.basic.civilization.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  public CalendarActivity target;

  /**
   * This and the other View fields hold clickable views only so unbind can remove their listeners.
   * unbind then nulls them too.
   */
  public View leftBtnView;

  public View selectDepartmentView;

  public View subsBtnView;

  public View previousMonthView;

  public View nextMonthView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not under source, and the
    // description string goes into that message. castView then checks that the view is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // Butter Knife's debouncing drops a click that arrives before a previous debounced click has
    // been re-enabled, across all such listeners. Every handler passes the clicked view so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound only as fields need no listener, so they get a typed lookup and are not kept in
    // this class.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvMonthStr = Utils.findRequiredViewAsType(source, R.id.tv_month_str, "field 'tvMonthStr'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mSubsLayout = Utils.findRequiredViewAsType(source, R.id.ll_subs_view, "field 'mSubsLayout'", LinearLayout.class);
    target.edCount = Utils.findRequiredViewAsType(source, R.id.ed_join_count, "field 'edCount'", EditText.class);
    target.edPerson = Utils.findRequiredViewAsType(source, R.id.ed_join_person, "field 'edPerson'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_join_phone, "field 'edPhone'", EditText.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_join_department, "field 'mTvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_department, "field 'mTvSelectDepartment' and method 'onViewClicked'");
    target.mTvSelectDepartment = Utils.castView(view, R.id.tv_select_department, "field 'mTvSelectDepartment'", TextView.class);
    selectDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'mTvMaxCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subs, "field 'mBtnSubs' and method 'onViewClicked'");
    target.mBtnSubs = Utils.castView(view, R.id.btn_subs, "field 'mBtnSubs'", TextView.class);
    subsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecycleView'", RecyclerView.class);
    target.mExistingView = Utils.findRequiredViewAsType(source, R.id.ll_calendar_existing, "field 'mExistingView'", LinearLayout.class);
    // Bound for its click only. The activity has no field for this view, so the View is kept here
    // just to detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_previous_month, "method 'onViewClicked'");
    previousMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "method 'onViewClicked'");
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second call fails fast
    // with IllegalStateException.
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.mCalendarView = null;
    target.tvMonthStr = null;
    target.mTvYear = null;
    target.mSubsLayout = null;
    target.edCount = null;
    target.edPerson = null;
    target.edPhone = null;
    target.mTvDepartment = null;
    target.mTvSelectDepartment = null;
    target.mTvMaxCount = null;
    target.mBtnSubs = null;
    target.mRecycleView = null;
    target.mExistingView = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds through target.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    selectDepartmentView.setOnClickListener(null);
    selectDepartmentView = null;
    subsBtnView.setOnClickListener(null);
    subsBtnView = null;
    previousMonthView.setOnClickListener(null);
    previousMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
