/*
 * Extends the base binding with MainWhiteFragment's carousel background view. The constructor
 * binds the base fields first, then this one. unbind clears its own field and target before
 * delegating, so a second call throws here before reaching the base.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class MainWhiteFragment_ViewBinding extends MainFragment_ViewBinding {
    public MainWhiteFragment target3;

    @UiThread
    public MainWhiteFragment_ViewBinding(MainWhiteFragment target3, View view) {
        super(target3, view);
        this.target3 = target3;

        target3.carouselBg = Utils.findRequiredView(view, R.id.title_bar_bg, "field 'carouselBg'");
    }

    @Override
    public void unbind() {
        MainWhiteFragment target3 = this.target3;
        if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target3.carouselBg = null;

        super.unbind();
    }
}
