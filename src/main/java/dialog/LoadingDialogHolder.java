package dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * A loading dialog with a message (the app's spinner from LoadingDialogUtils) that its owner shows
 * and dismisses.
 */
public class LoadingDialogHolder {
    private final Activity activity;
    private final String message;
    private Dialog dialog;

    public LoadingDialogHolder(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void show() {
        dialog = LoadingDialogUtils.showLoadingDialog(activity, message, false, null);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
