/*
 * Fills eleven view fields of TopicDetailBActivity from its window or a given view. Nothing here
 * is clickable, so the binder holds only a target reference, which unbind checks and clears.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the title bar, header views (top image, title, folding description, carousel), app bar and
 * empty view of TopicDetailBActivity.
 */
public class TopicDetailBActivity_ViewBinding implements Unbinder {
    public TopicDetailBActivity target;

    @UiThread
    public TopicDetailBActivity_ViewBinding(TopicDetailBActivity target) {
        // Searches the window decor view, which holds the views once the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailBActivity_ViewBinding(TopicDetailBActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // This layout's empty view has the id emptyView, unlike the empty_view and empty_layout
        // ids used by the other screens here.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.carouselView = Utils.findRequiredViewAsType(source, R.id.carousel_view, "field 'carouselView'", CommonCarouselView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EndTextView.class);
        // findRequiredView without a type returns a plain View, used for the divider and the title
        // bar background, which need no cast.
        target.contentDividerView = Utils.findRequiredView(source, R.id.content_divider, "field 'contentDividerView'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.vTitleBarBg = Utils.findRequiredView(source, R.id.v_title_bar_bg, "field 'vTitleBarBg'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailBActivity target = this.target;
        // Throws on a second unbind; otherwise only the target reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
