/*
 * Binds ShieldFragment's label list, shield toggle and confirm button, and sends clicks on four
 * views to onViewClicked: close, shield, refresh and confirm. Close and refresh have no field on
 * the fragment and are held only here, for listener removal. unbind nulls the three fragment
 * fields and detaches all four listeners.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.news.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the label list, shield toggle and confirm button on ShieldFragment; iv_close, tv_shield, tv_refresh and
 * tv_confirm click through to onViewClicked.
 */
public class ShieldFragment_ViewBinding implements Unbinder {
    public ShieldFragment target;
    public View view_iv_close;
    public View view_tv_shield;
    public View view_tv_refresh;
    public View view_tv_confirm;

    /**
     * A fragment has no window of its own, so the caller passes the fragment's root view as
     * source.
     */
    @UiThread
    public ShieldFragment_ViewBinding(final ShieldFragment target, View source) {
        this.target = target;

        View view;
        // A missing recyclerView, or one that is not an LRecyclerView, makes binding throw before
        // any listener is set.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_shield, "field 'tvShield' and method 'onViewClicked'");
        target.tvShield = Utils.castView(view, R.id.tv_shield, "field 'tvShield'", TextView.class);
        view_tv_shield = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view_tv_confirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method, since iv_close has no field to fill.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view_iv_close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like iv_close, tv_refresh is kept only in this binder so that its listener can be
        // removed.
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        view_tv_refresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShieldFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.recyclerView = null;
        target.tvShield = null;
        target.tvConfirm = null;

        // Each removal drops the listener that captured the fragment.
        view_iv_close.setOnClickListener(null);
        view_iv_close = null;
        view_tv_shield.setOnClickListener(null);
        view_tv_shield = null;
        view_tv_refresh.setOnClickListener(null);
        view_tv_refresh = null;
        view_tv_confirm.setOnClickListener(null);
        view_tv_confirm = null;
    }
}
