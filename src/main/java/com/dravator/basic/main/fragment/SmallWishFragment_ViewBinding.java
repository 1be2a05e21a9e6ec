/*
 * Finds the ImageView with id tv_click in the source view, stores it in
 * SmallWishFragment.imageView, and clears that field again on unbind.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

/**
 * Binds the tile image of SmallWishFragment (R.id.tv_click in its splash layout).
 */
public class SmallWishFragment_ViewBinding implements Unbinder {
    public SmallWishFragment target;

    @UiThread
    public SmallWishFragment_ViewBinding(SmallWishFragment target, View source) {
        this.target = target;
        // Throws IllegalStateException naming 'imageView' if the layout has no tv_click or that
        // view is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallWishFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
    }
}
