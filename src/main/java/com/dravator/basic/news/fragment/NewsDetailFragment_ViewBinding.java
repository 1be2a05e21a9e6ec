/*
 * Connects NewsDetailFragment's float button and page container to the views with ids btn_float
 * and base_layout under the given root. The lookup throws if either view is missing or of another
 * type. unbind clears both fields and drops the fragment reference.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class NewsDetailFragment_ViewBinding implements Unbinder {
    public NewsDetailFragment target;

    @UiThread
    public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
        this.target = target;

        target.mFloatView = Utils.findRequiredViewAsType(source, R.id.btn_float, "field 'mFloatView'", ImageView.class);
        target.pageContainer = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'pageContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailFragment target = this.target;
        // target is null after the first unbind, so a second call throws instead of clearing
        // anything.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding no longer holds the fragment.
        this.target = null;

        target.mFloatView = null;
        target.pageContainer = null;
    }
}
