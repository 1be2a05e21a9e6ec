/*
 * Binds one view of a job layout into JobFragment and clears it on unbind(), which throws
 * IllegalStateException on a second call.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

public class JobFragment_ViewBinding implements Unbinder {
    public JobFragment target;


    @UiThread
    public JobFragment_ViewBinding(JobFragment target, View source) {
        this.target = target;

        // The view with id tv_click is bound as an ImageView, so the lookup fails if that id is
        // not an ImageView in the layout.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'imageView'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        JobFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

    }
}
