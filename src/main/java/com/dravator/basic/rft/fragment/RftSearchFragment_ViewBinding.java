/*
 * Fills in the two view fields of a RftSearchFragment from the given root view when constructed,
 * and unbind detaches the binder from its fragment.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds recyclerView and emptyView of RftSearchFragment.
 */
public class RftSearchFragment_ViewBinding implements Unbinder {
    public RftSearchFragment target;

    @UiThread
    public RftSearchFragment_ViewBinding(RftSearchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view is of a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. Only this binder's reference is cleared; the fragment's two view
        // fields keep their views.
        RftSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
