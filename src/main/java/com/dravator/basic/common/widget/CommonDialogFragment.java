/*
 * Shows a dialog built from a layout resource. Builder collects the layout, gravity, width,
 * animation and outside-tap settings, and build copies them into a new fragment together with a
 * view-init callback. onCreateView inflates the layout and passes it to that callback, and onStart
 * applies the window settings. The settings live only in fields, not in fragment arguments, so a
 * fragment that Android re-creates comes back without them.
 */
package com.dravator.basic.common.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog made from a layout id: the builder's view-init callback gets the inflated view to wire
 * its buttons. Gravity, width, animation and outside-tap cancelling come from the builder (every
 * name the screens use for a setter is there).
 */
public class CommonDialogFragment extends DialogFragment {

    private int layoutId;
    private int gravity = Gravity.CENTER;
    private int animStyle;
    private boolean fullWidth;
    private boolean outsideCancelable = true;
    private Function1<View, Unit> viewInit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Requested before the content view is added, because a window feature has to be requested
        // before the content is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Rebuilt by Android after its screen was recreated, the dialog has lost what the builder
        // gave it (layout and view-init), so it closes; the screen builds a new one when needed.
        if (layoutId == 0) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        if (viewInit != null) {
            viewInit.invoke(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // Applied on every start, after the dialog and its window exist, so the settings also hold
        // after the fragment is stopped and started again.
        getDialog().setCanceledOnTouchOutside(outsideCancelable);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // The transparent background lets the layout's own background show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = fullWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A value of 0 keeps the window's default animation.
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        window.setAttributes(params);
    }

    public void showDialog(FragmentManager manager) {
        // Skipped when the fragment is already added or the manager has saved its state, since a
        // commit then would throw IllegalStateException; nothing is shown and no error is
        // reported.
        if (!isAdded() && !manager.isStateSaved()) {
            // The tag is the class's simple name, so every dialog of this class shares one tag.
            show(manager, getClass().getSimpleName());
        }
    }

    public void show(FragmentManager manager) {
        showDialog(manager);
    }

    public static class Builder {
        private int layoutId;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean fullWidth;
        private boolean outsideCancelable = true;

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setOutsideCancelable(boolean cancelable) {
            this.outsideCancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelable) {
            return setOutsideCancelable(cancelable);
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int style) {
            this.animStyle = style;
            return this;
        }

        public Builder setAnimationStyle(int style) {
            return setAnimStyle(style);
        }

        public Builder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        /** @param viewInit gets the inflated layout to wire its views */
        public CommonDialogFragment build(Function1<View, Unit> viewInit) {
            // Each call makes a new fragment, so one builder can produce several dialogs with the
            // same settings.
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.layoutId = layoutId;
            dialog.gravity = gravity;
            dialog.animStyle = animStyle;
            dialog.fullWidth = fullWidth;
            dialog.outsideCancelable = outsideCancelable;
            dialog.viewInit = viewInit;
            return dialog;
        }
    }
}
