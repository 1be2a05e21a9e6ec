/*
 * Sets LabelNewsActivity's leftBtn and container from a root view. It registers no click
 * listeners, so unbind has nothing to detach beyond those two fields.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

/**
 * Binds leftBtn and container on LabelNewsActivity and clears them again on unbind.
 */
public class LabelNewsActivity_ViewBinding implements Unbinder {
    public LabelNewsActivity target;

    @UiThread
    public LabelNewsActivity_ViewBinding(LabelNewsActivity target) {
        // Defaults the root to the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LabelNewsActivity_ViewBinding(LabelNewsActivity target, View source) {
        this.target = target;

        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelNewsActivity target = this.target;
        // unbind may run once; a second call throws because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the activity's fields to null drops its references to the views.
        target.leftBtn = null;
        target.container = null;
    }
}
