/*
 * Looks up HotSearchActivity's views under a given root, stores them on the activity, and forwards
 * clicks on five of them to onViewClicked; unbind detaches those listeners again. Each lookup is
 * required, so the layout must be in place before construction. unbind works once and throws if
 * called again.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

/**
 * Binds etSearchkey, ivClear, rvSearchRecords, rvHotSearch, tvHotSearch, emptyView, rlSearchHistory, flBodySearch, tvSearch, ivSpeech on HotSearchActivity; iv_clear, tv_search, iv_history_clear, et_search_key, iv_speech click through to onViewClicked.
 */
public class HotSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind's guard reads it to detect a repeat call.
     */
    public HotSearchActivity target;
    /**
     * Clickable views are held here so their listeners can be removed later; iv_history_clear
     * appears only in this list.
     */
    public View view_iv_clear;
    public View view_tv_search;
    public View view_iv_history_clear;
    public View view_et_search_key;
    public View view_iv_speech;

    @UiThread
    public HotSearchActivity_ViewBinding(HotSearchActivity target) {
        // Searches from the window's decor view, which covers the whole activity hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotSearchActivity_ViewBinding(final HotSearchActivity target, View source) {
        this.target = target;

        View view;
        // The layout id is et_search_key while the activity field is etSearchkey, so renaming one
        // side does not rename the other.
        view = Utils.findRequiredView(source, R.id.et_search_key, "field 'etSearchkey' and method 'onViewClicked'");
        // castView throws if the view is not an EditText, with the field name in its message.
        target.etSearchkey = Utils.castView(view, R.id.et_search_key, "field 'etSearchkey'", EditText.class);
        view_et_search_key = view;
        // Debouncing listeners drop a repeat tap that arrives in quick succession. Each one passes
        // the tapped View to onViewClicked, which dispatches by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view_iv_clear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six views need no click handling, so each is found and typed in one call.
        target.rvSearchRecords = Utils.findRequiredViewAsType(source, R.id.rv_search_records, "field 'rvSearchRecords'", RecyclerView.class);
        target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
        target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
        target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.fl_body_search, "field 'flBodySearch'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view_tv_search = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onViewClicked'");
        target.ivSpeech = Utils.castView(view, R.id.iv_speech, "field 'ivSpeech'", ImageView.class);
        view_iv_speech = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only, with no activity field.
        view = Utils.findRequiredView(source, R.id.iv_history_clear, "method 'onViewClicked'");
        view_iv_history_clear = view;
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
        HotSearchActivity target = this.target;
        // A second unbind would find the stored views already null, so it is stopped here with an
        // exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the listeners are removed, so the guard rejects any later call even if a
        // removal below fails.
        this.target = null;

        // Releases the five listeners in field order; the activity's view fields are left as
        // assigned.
        view_iv_clear.setOnClickListener(null);
        view_iv_clear = null;

        view_tv_search.setOnClickListener(null);
        view_tv_search = null;

        view_iv_history_clear.setOnClickListener(null);
        view_iv_history_clear = null;

        view_et_search_key.setOnClickListener(null);
        view_et_search_key = null;

        view_iv_speech.setOnClickListener(null);
        view_iv_speech = null;
    }
}
