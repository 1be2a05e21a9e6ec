/*
 * A Dialog whose whole layout is built in the constructor: a centred title, a message, and a row
 * holding cancel on the left and confirm on the right, each taking half the width. Callers fill
 * the texts with setContent and the colours with setColors; both only change the views built here.
 * Button taps go to the OnButtonClickListener when one is set, and the listener then decides
 * whether to dismiss. With no listener, either button simply dismisses the dialog.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A two-button dialog (title, message, confirm, cancel) for a permission the screen needs.
 */
public class PermissionDialogHolder extends Dialog {
    private final Activity activity;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView confirmView;
    private final TextView cancelView;
    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onConfirm(PermissionDialogHolder dialog);

        void onCancel(PermissionDialogHolder dialog);
    }

    public PermissionDialogHolder(Activity activity) {
        super(activity);
        // Must be assigned before dp() and button() below, since both read this field during
        // construction.
        this.activity = activity;
        // A window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);
        titleView = new TextView(activity);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        box.addView(titleView);
        messageView = new TextView(activity);
        messageView.setTextSize(15);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        box.addView(messageView);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = button();
        confirmView = button();
        // A zero width with weight 1 splits the row into two equal halves, each 44dp tall.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(44), 1f));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, dp(44), 1f));
        box.addView(buttons);
        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // With a listener set, the dialog stays open unless the listener dismisses the dialog it
        // is handed.
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            } else {
                dismiss();
            }
        });
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            } else {
                dismiss();
            }
        });
    }

    private TextView button() {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        return view;
    }

    /** Colours (resources) of the title, the message, the confirm button and the cancel button. */
    public void setColors(int titleColor, int messageColor, int confirmColor, int cancelColor) {
        // Each argument is a colour resource id, which ContextCompat.getColor resolves; an id that
        // is not a resource throws Resources.NotFoundException.
        titleView.setTextColor(ContextCompat.getColor(activity, titleColor));
        messageView.setTextColor(ContextCompat.getColor(activity, messageColor));
        confirmView.setTextColor(ContextCompat.getColor(activity, confirmColor));
        cancelView.setTextColor(ContextCompat.getColor(activity, cancelColor));
    }

    public void setContent(String title, String message, String confirm, String cancel) {
        titleView.setText(title);
        // A null or empty title hides the title view; the message and buttons stay visible even
        // when their text is empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        confirmView.setText(confirm);
        cancelView.setText(cancel);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    private int dp(int value) {
        // Truncates to int; for example, 44dp at density 2.75 gives 121px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
