/*
 * Shows a pop-up advert in a dialog whose content is built in code. newInstance stores the
 * PopDataBean as JSON in the arguments and getPopData parses it back when the view is made, so the
 * advert is restored when the framework recreates the fragment from its arguments. onCreateDialog
 * drops the title bar, onCreateView stacks a fixed-width picture over a close button, and onStart
 * then makes the window transparent and wraps it to that content.
 */
package app.live;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.google.gson.Gson;

import app.download.ImageLoader;
import app.ui.AppRouter;

/**
 * Pop-up advert of a channel page: the advert picture (ejectUrl), a tap opens the advert, the
 * close button dismisses it.
 */
public class PopDialogFragment extends DialogFragment {

    private static final String KEY_POP_DATA = "popDataBean";

    public static PopDialogFragment newInstance(PopDataBean popDataBean) {
        PopDialogFragment fragment = new PopDialogFragment();
        Bundle args = new Bundle();
        // Gson turns the bean into a plain string, so it fits in the Bundle without the bean being
        // Parcelable.
        args.putString(KEY_POP_DATA, new Gson().toJson(popDataBean));
        fragment.setArguments(args);
        return fragment;
    }

    private PopDataBean getPopData() {
        Bundle args = getArguments();
        String json = args == null ? null : args.getString(KEY_POP_DATA);
        // Missing arguments or key give null, and the view then shows an empty picture.
        return json == null ? null : new Gson().fromJson(json, PopDataBean.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final PopDataBean popData = getPopData();
        // 300dp in pixels, rounded: at density 2.0 this is 600 px.
        int size = Math.round(300 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView image = new ImageView(requireContext());
        // With a fixed width and WRAP_CONTENT height, adjustViewBounds lets the height follow the
        // picture's aspect ratio.
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (popData != null) {
            image.setContentDescription(popData.getTitle());
            ImageLoader.load(ImageLoader.TYPE_FIT_CENTER, requireContext(), image, popData.getEjectUrl());
        }
        image.setOnClickListener(v -> {
            AppRouter.openPopData(requireContext(), popData);
            // dismissAllowingStateLoss does not throw when the tap lands after the activity has
            // saved its state.
            dismissAllowingStateLoss();
        });
        root.addView(image, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(requireContext());
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(22);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        // 12dp of padding on every side enlarges the close button's touch area, 36 px at density
        // 3.0.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        close.setPadding(pad, pad, pad, pad);
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window exists only once the dialog is started; the transparent background
            // removes the default dialog frame so only the picture and close button show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
    }
}
