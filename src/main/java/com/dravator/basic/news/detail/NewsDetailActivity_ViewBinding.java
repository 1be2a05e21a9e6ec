/*
 * Fills NewsDetailActivity's view fields from a source view and routes clicks on four views to the
 * activity's onViewClicked: the content area, the left and right buttons and the audio button.
 * Each clickable view is also stored in a field here so that unbind can detach its listener later.
 * findRequiredView and findRequiredViewAsType throw when an id is absent or the view has another
 * type, so a bind either fills every field or fails. unbind clears the four listeners and the
 * stored views.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of NewsDetailActivity; left_btn, right_btn, content_view and ic_audio click
 * through to onViewClicked.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as the already-cleared flag.
     */
    public NewsDetailActivity target;
    public View view_left_btn;
    public View view_right_btn;
    public View view_content_view;
    public View view_ic_audio;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Lookups then search the window decor view, which holds views only once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;
        View view;
        target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
        // Clickable views are found first as a plain View, so the same object can be cast into the
        // typed field, kept for unbind and given a listener; the description names both field and
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.content_view, "field 'contentView' and method 'onViewClicked'");
        target.contentView = Utils.castView(view, R.id.content_view, "field 'contentView'", LinearLayout.class);
        view_content_view = view;
        // onViewClicked receives the clicked view, so the activity itself must tell the four
        // sources apart.
        view.setOnClickListener(click(target));
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.linkFrameLayout = Utils.findRequiredViewAsType(source, R.id.link_frame_layout, "field 'linkFrameLayout'", FrameLayout.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomBar.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        // The class passed is the type the view is cast to; a layout view of another type makes
        // binding throw here.
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.img_prise, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
        target.rlCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'rlCommentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        view_left_btn = view;
        view.setOnClickListener(click(target));
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        view_right_btn = view;
        view.setOnClickListener(click(target));
        target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", CustomerScrollView.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.lrv_comment, "field 'recyclerViewComment'", LRecyclerView.class);
        target.rl_news_container = Utils.findRequiredViewAsType(source, R.id.rl_news_container, "field 'rl_news_container'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ic_audio, "field 'icAudio' and method 'onViewClicked'");
        target.icAudio = Utils.castView(view, R.id.ic_audio, "field 'icAudio'", ImageButton.class);
        view_ic_audio = view;
        view.setOnClickListener(click(target));
    }

    /**
     * Makes a fresh debounced listener per view, each forwarding to target.onViewClicked. The
     * activity is captured, so the listeners still reach it after this binder's target field is
     * cleared, until unbind removes them.
     */
    private static DebouncingOnClickListener click(final NewsDetailActivity target) {
        return new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of touching views whose references are already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Removing each listener drops the captured activity reference held by that view.
        view_left_btn.setOnClickListener(null);
        view_left_btn = null;
        view_right_btn.setOnClickListener(null);
        view_right_btn = null;
        view_content_view.setOnClickListener(null);
        view_content_view = null;
        view_ic_audio.setOnClickListener(null);
        view_ic_audio = null;
    }
}
