/*
 * Looks up three required views in ServiceActivity's layout and assigns them to the activity's
 * fields; no listeners are set, so unbind only clears the stored activity reference, and it throws
 * if called a second time.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

/**
 * Binds mImgBtn, mTvTitle and flContent on ServiceActivity and clears them again on unbind.
 */
public class ServiceActivity_ViewBinding implements Unbinder {
    public ServiceActivity target;

    @UiThread
    public ServiceActivity_ViewBinding(ServiceActivity target) {
        // Searching from the decor view means setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
        this.target = target;

        // Each lookup raises an error naming the quoted field if the id is missing or the view has
        // a different class.
        target.mImgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'mImgBtn'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
