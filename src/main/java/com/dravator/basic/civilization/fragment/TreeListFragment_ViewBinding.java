/*
 * Binds TreeListFragment's list and empty-layout fields to views in its inflated layout, and
 * clears them again on unbind. The constructor fails at once if either view is missing or has the
 * wrong type.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.civilization.R;
import com.dravator.basic.common.widget.EmptyLayout;

import butterknife.internal.Utils;

public class TreeListFragment_ViewBinding implements Unbinder {
    public TreeListFragment target;

    @UiThread
    public TreeListFragment_ViewBinding(TreeListFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TreeListFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so any later unbind call hits the
        // null check and throws.
        this.target = null;

        target.mRecycleView = null;
        target.mEmptyLayout = null;
    }
}
