/*
 * Fills UrlFragment's title bar buttons, title text, progress bar and layout containers from the
 * source view, and routes taps on the left, right and share buttons to the fragment's one click
 * method. All binding happens in the constructor. unbind nulls every bound field and detaches the
 * three listeners, and it may run only once.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the title bar, progress bar and page containers on UrlFragment; left_btn, right_btn and share_btn click
 * through to click.
 */
public class UrlFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to refuse a second call.
     */
    public UrlFragment target;
    /**
     * The three clickable views are held here, apart from the fragment's fields, so unbind can
     * still detach their listeners after it has nulled those fields.
     */
    public View view_left_btn;
    public View view_right_btn;
    public View view_share_btn;

    @UiThread
    public UrlFragment_ViewBinding(final UrlFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the quoted field and method if the
        // id is absent; castView throws the same way if the view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        view_left_btn = view;
        // Each button gets its own debounced listener, but all three call click(p0) with the
        // tapped button as p0, which is how click can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        view_right_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Views without a click handler are found and cast in a single step.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", FrameLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'click'");
        target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageButton.class);
        view_share_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", FrameLayout.class);
        target.pageContainer = Utils.findRequiredViewAsType(source, R.id.pageContainer, "field 'pageContainer'", RelativeLayout.class);
        target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the fragment reachable for clearing its fields after this binding's
        // own reference is dropped.
        UrlFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBtn = null;
        target.rightBtn = null;
        target.mLayout = null;
        target.titleTv = null;
        target.progressBar = null;
        target.share_btn = null;
        target.appBarLayout = null;
        target.pageContainer = null;
        target.right_layout = null;

        // Removing each listener stops taps on a view that outlives the binding from calling into
        // the fragment.
        view_left_btn.setOnClickListener(null);
        view_left_btn = null;
        view_right_btn.setOnClickListener(null);
        view_right_btn = null;
        view_share_btn.setOnClickListener(null);
        view_share_btn = null;
    }
}
