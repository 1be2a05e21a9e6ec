/*
 * Binds TopicDetailActivity's title bar, content frame and empty view, and routes clicks on the
 * left and right buttons and on the empty view to onViewClicked. The constructor keeps each
 * clickable view in a field of its own. unbind nulls the activity's fields, then uses those kept
 * views to remove the listeners.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the title bar, content frame and empty view on TopicDetailActivity; left_btn, right_btn and empty_view click
 * through to onViewClicked.
 */
public class TopicDetailActivity_ViewBinding implements Unbinder {
    public TopicDetailActivity target;
    public View view_left_btn;
    public View view_right_btn;
    public View view_empty_view;

    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
        // The decor view search finds the views only after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description names field and method, so an error on a missing view says what both
        // needed it.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        view_left_btn = view;
        // The debounced listener ignores repeat taps while one is being handled and passes the
        // clicked view, so one handler serves all three sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        view_right_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // The empty view is clickable too, so a tap on it reaches the same handler as the buttons.
        view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
        target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        view_empty_view = view;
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
        TopicDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        // The activity fields are cleared before the listeners; the kept views below are separate
        // references and stay usable for that.
        target.leftBtn = null;
        target.rightBtn = null;
        target.titleTv = null;
        target.flContent = null;
        target.emptyView = null;

        view_left_btn.setOnClickListener(null);
        view_left_btn = null;
        view_right_btn.setOnClickListener(null);
        view_right_btn = null;
        view_empty_view.setOnClickListener(null);
        view_empty_view = null;
    }
}
