/*
 * Looks up PoliticsCommonQuestionsActivity's header views, refresh layout, question list, empty
 * view and search text, and assigns them to the activity's fields. No click handlers are attached
 * here. unbind only drops this binding's reference to the activity and throws if called twice.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PoliticsCommonQuestionsActivity_ViewBinding implements Unbinder {
  public PoliticsCommonQuestionsActivity target;

  @UiThread
  public PoliticsCommonQuestionsActivity_ViewBinding(PoliticsCommonQuestionsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticsCommonQuestionsActivity_ViewBinding(PoliticsCommonQuestionsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // class.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlQuestions = Utils.findRequiredViewAsType(source, R.id.rlQuestions, "field 'rlQuestions'", RecyclerView.class);
    // The id emptyView is bound to the field emptyLayout, so the id and field names differ here.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyLayout'", EmptyLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticsCommonQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
