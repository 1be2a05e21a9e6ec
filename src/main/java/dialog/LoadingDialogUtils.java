/*
 * Builds a spinner dialog in code and keeps a static reference to the one on screen, so any later
 * show or dismiss can close it. showLoadingDialog first dismisses the previous dialog, then
 * returns null without showing anything when the activity is null or finishing. Otherwise it shows
 * and returns the new dialog, which callers such as LoadingDialogHolder may also dismiss
 * themselves. dismiss clears the static reference whenever one is set, so the next show starts
 * fresh.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's single loading dialog: a spinner with an optional message. Showing it again replaces
 * the one on screen.
 */
public final class LoadingDialogUtils {

    /**
     * Static and shared by every caller; it holds an activity-bound dialog until dismiss or the
     * next show clears it.
     */
    private static Dialog dialog;

    private LoadingDialogUtils() {
    }

    public static void show(Activity activity, String message) {
        // Cancelable, with no cancel callback.
        showLoadingDialog(activity, message, true, null);
    }

    /**
     * @param onCancel run when the user cancels the dialog (back key or outside tap), may be null
     */
    public static Dialog showLoadingDialog(Activity activity, String message, boolean cancelable,
                                           Runnable onCancel) {
        // The old dialog is closed before the activity check, so even a call with a finishing
        // activity clears it.
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // 20dp truncated to px; at density 2 this is 40px, giving a 20px corner radius and a 20px
        // gap above the message.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                activity.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setTextColor(Color.WHITE);
            text.setText(message);
            text.setPadding(0, pad / 2, 0, 0);
            box.addView(text);
        }
        Dialog newDialog = new Dialog(activity);
        newDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        newDialog.setContentView(box);
        if (newDialog.getWindow() != null) {
            // A transparent window background lets the rounded box show without the default dialog
            // frame.
            newDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        newDialog.setCancelable(cancelable);
        // Outside taps never cancel; when cancelable is true only the back key can, and only that
        // runs onCancel.
        newDialog.setCanceledOnTouchOutside(false);
        if (onCancel != null) {
            newDialog.setOnCancelListener(d -> onCancel.run());
        }
        newDialog.show();
        dialog = newDialog;
        return newDialog;
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    // Dismissing after the activity's window is gone can throw; the exception is
                    // swallowed and the reference is still cleared.
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window was already detached with its activity
            }
            dialog = null;
        }
    }
}
