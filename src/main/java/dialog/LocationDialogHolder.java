/*
 * Builds a new non-cancelable notice dialog in code on each show: a fixed message and one confirm
 * text. Tapping the confirm text dismisses the dialog and then invokes onConfirm, which may be
 * null. Nothing is shown when the activity is null or finishing. setWidth only takes effect if
 * called before show, because show reads width just once when it lays out the window.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells the user that the form uses their location; "知道了" closes it and runs onConfirm.
 */
public class LocationDialogHolder {
    private final Activity activity;
    private final Function0<Unit> onConfirm;
    /**
     * Window width in px, or a LayoutParams constant such as MATCH_PARENT; the height is always
     * wrap content.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public LocationDialogHolder(Activity activity, Function0<Unit> onConfirm) {
        this.activity = activity;
        this.onConfirm = onConfirm;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int pad = dp(20);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);
        TextView message = new TextView(activity);
        message.setText("为便于受理单位核实情况，将获取您的位置信息并填入地址，您也可以自行修改。");
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(15);
        box.addView(message);
        TextView ok = new TextView(activity);
        ok.setText("知道了");
        ok.setTextColor(Color.parseColor("#4385F4"));
        ok.setTextSize(16);
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(0, pad, 0, pad / 2);
        box.addView(ok);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // Back presses and outside taps do not close the dialog, so the confirm text is the only
        // way out.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Set after setContentView so the requested width applies to the dialog's window.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ok.setOnClickListener(v -> {
            // The dialog is closed before onConfirm runs, so the callback may open other UI
            // without this dialog in the way.
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.invoke();
            }
        });
        dialog.show();
    }

    private int dp(int value) {
        // Truncates to int; for example, 8dp at density 1.5 gives 12px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
