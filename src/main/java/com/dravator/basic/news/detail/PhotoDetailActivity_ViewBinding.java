/*
 * Binds PhotoDetailActivity's views from a source view and makes left_btn, tv_save and right_btn
 * forward clicks to the activity's onViewClicked. The three clickable views are also held here so
 * that unbind can take their listeners off. Lookups run in the order written, and the first absent
 * or wrongly typed view stops binding with an exception.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.PhotoBottomLayout;
import com.dravator.basic.news.widget.ViewPagerFixed;

/**
 * Binds the views of PhotoDetailActivity; left_btn, tv_save and right_btn click through to
 * onViewClicked.
 */
public class PhotoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to detect a second call.
     */
    public PhotoDetailActivity target;
    public View view_left_btn;
    public View view_tv_save;
    public View view_right_btn;

    @UiThread
    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
        // Uses the window decor view as the search root, which holds the views once the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
        this.target = target;
        View view;
        // Found and cast in two steps like the clickable views, but tv_num gets no listener and is
        // not kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSavePic' and method 'onViewClicked'");
        target.tvSavePic = Utils.castView(view, R.id.tv_save, "field 'tvSavePic'", TextView.class);
        view_tv_save = view;
        view.setOnClickListener(click(target));
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        view_left_btn = view;
        view.setOnClickListener(click(target));
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
        // right_btn is cast to ImageView while left_btn is cast to ImageButton; each type must
        // match its view in the layout.
        target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", ImageView.class);
        view_right_btn = view;
        view.setOnClickListener(click(target));
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
        target.ll_detail_comment = Utils.findRequiredViewAsType(source, R.id.ll_detail_comment, "field 'll_detail_comment'", RelativeLayout.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomBar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.pb_like, "field 'lottieAnimationView'", LottieAnimationView.class);
        // The view with id layout is bound as the PhotoBottomLayout field bottomContainer.
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.layout, "field 'bottomContainer'", PhotoBottomLayout.class);
    }

    /**
     * Shared factory giving each clickable view its own debounced listener; all three call the
     * same activity method with the clicked view.
     */
    private static DebouncingOnClickListener click(final PhotoDetailActivity target) {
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
        // A second call throws, so the listener removals below run once.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Removing the listener drops the view's reference to the activity captured by click.
        view_left_btn.setOnClickListener(null);
        view_left_btn = null;
        view_tv_save.setOnClickListener(null);
        view_tv_save = null;
        view_right_btn.setOnClickListener(null);
        view_right_btn = null;
    }
}
