/*
 * Looks up ClassifySearchActivity's views under a given root, stores them on the activity, and
 * routes five of them through one shared click method; unbind reverses only the click wiring.
 * Every lookup is required, so the constructor must run after the layout is set. unbind may run
 * once; a second call throws. The views that take clicks are also kept in fields here so unbind
 * can detach their listeners.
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
 * Binds etSearchkey, ivClear, flBodySearch, tvSearch, rlSearchHistory, rvSearchRecords, rvHotSearch, emptyView, tvHotSearch, ivSpeech on ClassifySearchActivity; et_searchkey, iv_clear, tv_search, iv_history_clear, iv_speech click through to onViewClicked.
 */
public class ClassifySearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    public ClassifySearchActivity target;
    /**
     * Kept only so unbind can remove the listeners. There is one per clickable view, including
     * iv_history_clear, which has no activity field.
     */
    public View view_et_searchkey;
    public View view_iv_clear;
    public View view_tv_search;
    public View view_iv_history_clear;
    public View view_iv_speech;

    @UiThread
    public ClassifySearchActivity_ViewBinding(ClassifySearchActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifySearchActivity_ViewBinding(final ClassifySearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and the method in that error.
        view = Utils.findRequiredView(source, R.id.et_searchkey, "field 'etSearchkey' and method 'onViewClicked'");
        target.etSearchkey = Utils.castView(view, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
        view_et_searchkey = view;
        // Every clickable view gets its own debouncing listener. All of them forward the clicked
        // View to onViewClicked, which can tell them apart by the view's id.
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
        // Non-clickable views are found and cast in one step and get no listener.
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
        target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
        target.rvSearchRecords = Utils.findRequiredViewAsType(source, R.id.rv_search_records, "field 'rvSearchRecords'", RecyclerView.class);
        target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onViewClicked'");
        target.ivSpeech = Utils.castView(view, R.id.iv_speech, "field 'ivSpeech'", ImageView.class);
        view_iv_speech = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only; the activity gets no field for it.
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
        ClassifySearchActivity target = this.target;
        // Guards against a second unbind, which would otherwise call into the view fields already
        // set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the click listeners and the stored views are released here; the activity's own view
        // fields keep what the constructor assigned.
        view_et_searchkey.setOnClickListener(null);
        view_et_searchkey = null;

        view_iv_clear.setOnClickListener(null);
        view_iv_clear = null;

        view_tv_search.setOnClickListener(null);
        view_tv_search = null;

        view_iv_history_clear.setOnClickListener(null);
        view_iv_history_clear = null;

        view_iv_speech.setOnClickListener(null);
        view_iv_speech = null;
    }
}
