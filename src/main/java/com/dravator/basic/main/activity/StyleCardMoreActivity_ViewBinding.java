/*
 * Connects the leftBtn and titleTv fields of StyleCardMoreActivity to views found by id, and
 * clears them again on unbind. It follows the ButterKnife Unbinder pattern.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class StyleCardMoreActivity_ViewBinding implements Unbinder {
    public StyleCardMoreActivity target;

    @UiThread
    public StyleCardMoreActivity_ViewBinding(StyleCardMoreActivity target) {
        // With no source view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StyleCardMoreActivity_ViewBinding(StyleCardMoreActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StyleCardMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
    }
}
