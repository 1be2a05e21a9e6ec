/*
 * Connects SectionDialog to its views. The constructor looks up the list and the submit button in
 * the given root view, stores the list in the dialog, and routes button taps through a debouncing
 * listener to onViewClicked. unbind reverses all of this and can run only once.
 */
package com.dravator.basic.civilization.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.civilization.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SectionDialog_ViewBinding implements Unbinder {
    public SectionDialog target;

    public View submitView;

    @UiThread
    public SectionDialog_ViewBinding(final SectionDialog sectionDialog, View source) {
        this.target = sectionDialog;

        // Throws if the id is missing or the view has another type. The quoted text names the
        // field in that error.
        sectionDialog.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_section, "field 'mRecycleView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        this.submitView = view;
        // The debouncing listener ignores taps that follow too quickly after a handled tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                sectionDialog.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionDialog sectionDialog = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (sectionDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        sectionDialog.mRecycleView = null;


        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
