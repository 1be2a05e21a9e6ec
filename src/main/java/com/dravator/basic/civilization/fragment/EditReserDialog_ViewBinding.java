/*
 * Hooks the cancel and sure buttons of EditReserDialog to its onViewClicked through debouncing
 * click listeners, and removes them again in unbind. The dialog has no bound fields, so the
 * binding keeps the target only to tell whether unbind has already run.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

public class EditReserDialog_ViewBinding implements Unbinder {
    public EditReserDialog target;
    public View cancelView;
    public View sureView;

    @UiThread
    public EditReserDialog_ViewBinding(final EditReserDialog editReserDialog, View view) {
        this.target = editReserDialog;
        // Throws if the layout has no tv_cancel view; the same holds for tv_sure below, so the
        // dialog layout must contain both buttons.
        View cancel = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        this.cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                editReserDialog.onViewClicked(view2);
            }
        });
        View sure = Utils.findRequiredView(view, R.id.tv_sure, "method 'onViewClicked'");
        this.sureView = sure;
        sure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                editReserDialog.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        if (this.target != null) {
            this.target = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.sureView.setOnClickListener(null);
            this.sureView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
