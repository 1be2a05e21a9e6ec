/*
 * Shows a confirmation popup with delete and cancel actions at the bottom of an Activity, dimming
 * the Activity window while it is up. The constructor inflates the layout, wires both buttons to
 * onClick and dims the window at once. show places the popup, and every dismissal path sets the
 * window alpha back to 1. A delete tap is only forwarded to the DeleteListener, so the listener
 * decides whether to close the popup.
 */
package app.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.widget.DisplayUtils;

public class DeletePopupWindow extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public TextView deleteButton;
    public TextView cancelButton;
    public DeleteListener listener;
    public MediaBean media;

    public DeletePopupWindow(Activity activity) {
        this.activity = activity;
        setFocusable(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_short_delete, null);
        deleteButton = view.findViewById(R.id.status_delete);
        cancelButton = view.findViewById(R.id.status_cancel);

        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        setContentView(view);
        // Screen width minus 30dp, which leaves 30dp of horizontal margin in total.
        int width = (int) DisplayUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The window is dimmed here, when the popup is built, rather than in show.
        setWindowAlpha(activity, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });

    }

    /**
     * Changes the alpha of the whole Activity window through its layout attributes; 0.5 makes it
     * half transparent and 1 restores it.
     */
    public void setWindowAlpha(Activity activity, float value) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = value;
        activity.getWindow().setAttributes(params);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onDeleteClick();
    }

    public void show() {
        // Anchored to the decor view at the bottom and raised 15dp from the screen edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15));
    }

    public void dismiss() {
        setWindowAlpha(activity, 1f);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.status_delete) {
            if (listener != null) {
                listener.onDeleteClick();
            }
        } else if (v.getId() == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1f);
        }
    }
}
