package com.dravator.basic.main.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dravator.basic.main.databinding.PopPrivacyBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * The privacy terms shown on the first start of a version: "agree" and "disagree" go to the
 * listener; the popup shows once the activity it is bound to has its window.
 */
public class PrivacyPop extends BasePopupWindow {

    public interface OnPrivacyListener {
        void onAgree();

        void onDisagree();
    }

    private PopPrivacyBinding binding;
    private OnPrivacyListener onPrivacyListener;

    public PrivacyPop(Context context, int width, int height) {
        super(context, width, height);
        setBackPressEnable(false);
    }

    @Override
    public View onCreateContentView() {
        binding = PopPrivacyBinding.inflate(LayoutInflater.from(getContext()));
        binding.tvOk.setOnClickListener(v -> {
            if (onPrivacyListener != null) {
                onPrivacyListener.onAgree();
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (onPrivacyListener != null) {
                onPrivacyListener.onDisagree();
            }
        });
        return binding.getRoot();
    }

    public void setOnPrivacyListener(OnPrivacyListener onPrivacyListener) {
        this.onPrivacyListener = onPrivacyListener;
    }

    /** Shows the popup over the activity as soon as its window is attached. */
    public void bindActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.getWindow().getDecorView().post(() -> {
            if (!activity.isFinishing()) {
                showPopupWindow();
            }
        });
    }

    /** Closes the popup; nothing happens when it is not showing or the activity is gone. */
    public void closePop(Activity activity) {
        if (isShowing() && activity != null && !activity.isDestroyed()) {
            dismiss();
        }
    }
}
