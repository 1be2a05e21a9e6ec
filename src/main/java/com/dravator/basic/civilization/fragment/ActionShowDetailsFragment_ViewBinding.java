/*
 * Wires the praise controls of ActionShowDetailsFragment into its fields and forwards taps on the
 * praise row to the fragment's onViewClicked, while unbind reverses every assignment. The
 * constructor must run on the UI thread with the inflated root view. Unbind may be called only
 * once per binding, because the cleared target is what marks it as spent.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

public class ActionShowDetailsFragment_ViewBinding implements Unbinder {
    public ActionShowDetailsFragment target;
    public View llPraiseView;

    @UiThread
    public ActionShowDetailsFragment_ViewBinding(final ActionShowDetailsFragment actionShowDetailsFragment, View view) {
        this.target = actionShowDetailsFragment;
        actionShowDetailsFragment.frameLayout = Utils.findRequiredViewAsType(view, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        actionShowDetailsFragment.ivPraise = Utils.findRequiredViewAsType(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
        actionShowDetailsFragment.tvPraiseNum = Utils.findRequiredViewAsType(view, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
        // The row is looked up once and then cast, because the same view serves as both the
        // llPraise field and the click source. A missing id or a wrong type makes these required
        // lookups throw rather than leave a null field.
        View praiseView = Utils.findRequiredView(view, R.id.ll_praise, "field 'llPraise' and method 'onViewClicked'");
        actionShowDetailsFragment.llPraise = Utils.castView(praiseView, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
        // Kept so unbind can still detach the listener after the fragment's field has been
        // cleared.
        this.llPraiseView = praiseView;
        // DebouncingOnClickListener drops repeated taps that land in quick succession, so a double
        // tap reaches onViewClicked once.
        praiseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                actionShowDetailsFragment.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionShowDetailsFragment actionShowDetailsFragment = this.target;
        if (actionShowDetailsFragment != null) {
            // Clearing target first means any later call finds it null and throws, which signals a
            // double unbind.
            this.target = null;
            actionShowDetailsFragment.frameLayout = null;
            actionShowDetailsFragment.ivPraise = null;
            actionShowDetailsFragment.tvPraiseNum = null;
            actionShowDetailsFragment.llPraise = null;
            this.llPraiseView.setOnClickListener(null);
            this.llPraiseView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
