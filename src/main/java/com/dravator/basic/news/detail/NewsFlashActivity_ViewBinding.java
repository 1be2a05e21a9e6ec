/*
 * Fills eight view fields of NewsFlashActivity from its window or a given view and sets them all
 * back to null on unbind. No click listeners are set, so unbind only has fields to clear.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

/**
 * Binds the list, empty view, collapsing header and toolbar views on NewsFlashActivity and clears them again on unbind.
 */
public class NewsFlashActivity_ViewBinding implements Unbinder {
    public NewsFlashActivity target;

    @UiThread
    public NewsFlashActivity_ViewBinding(NewsFlashActivity target) {
        // The decor view search finds the views only after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsFlashActivity_ViewBinding(NewsFlashActivity target, View source) {
        this.target = target;

        // The quoted string names the field, so a failed lookup reports which view was missing or
        // wrongly typed.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyView'", EmptyLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.ibCloseNormal = Utils.findRequiredViewAsType(source, R.id.ibCloseNormal, "field 'ibCloseNormal'", ImageButton.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'leftBtn'", ImageButton.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'mIvBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFlashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        // After unbind the activity holds no views, and reading these fields gives null.
        target.recyclerView = null;
        target.emptyView = null;
        target.titleTv = null;
        target.toolbar = null;
        target.app_bar = null;
        target.ibCloseNormal = null;
        target.leftBtn = null;
        target.mIvBg = null;
    }
}
