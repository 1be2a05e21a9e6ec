/*
 * Looks up eight views of NonPublicFragment by id in the inflated root and assigns each to a field
 * of the fragment, casting it to the expected widget type. Utils throws if any id is absent or has
 * the wrong view type, so the layout must contain all of them. unbind nulls every one of those
 * fields and the target reference, so the fragment must not use these views afterwards.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class NonPublicFragment_ViewBinding implements Unbinder {
    public NonPublicFragment target;

    @UiThread
    public NonPublicFragment_ViewBinding(NonPublicFragment target, View source) {
        // The binding keeps the fragment only until unbind, which needs it to reach the fields.
        this.target = target;

        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
        target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        target.base_layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'base_layout'", FrameLayout.class);
        target.ic_other_close = Utils.findRequiredViewAsType(source, R.id.ic_other_close, "field 'ic_other_close'", ImageView.class);
        target.other_app_logo = Utils.findRequiredViewAsType(source, R.id.other_app_logo, "field 'other_app_logo'", ImageView.class);
        target.other_app_name = Utils.findRequiredViewAsType(source, R.id.other_app_name, "field 'other_app_name'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.flActionBar = Utils.findRequiredViewAsType(source, R.id.fl_action_bar, "field 'flActionBar'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NonPublicFragment target = this.target;
        // A second unbind finds target null and throws, so the owner must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are cleared, so this binding stops holding the fragment even
        // if a later step fails.
        this.target = null;

        target.empty_view = null;
        target.left_btn = null;
        target.base_layout = null;
        target.ic_other_close = null;
        target.other_app_logo = null;
        target.other_app_name = null;
        target.tvContent = null;
        target.flActionBar = null;
    }
}
