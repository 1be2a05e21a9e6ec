/*
 * Builds the dialog's whole view tree in code from a Params object that one of two builders fills.
 * The tree is a vertical rounded card holding the title, the message, a divider and a row of
 * buttons. Clicking either button dismisses the dialog and then calls the listener, and confirm
 * also runs an optional Runnable. show() widens the window to 80% of the screen width once it is
 * shown. The listener's callbacks fall back in chains, so implementing only the last name of a
 * chain still receives the calls.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The app's confirm dialog: optional title, a message, and one (confirm) or two (cancel, confirm)
 * buttons. Built with {@link AlertDialogBuilder} (colours as colour values) or {@link Builder}
 * (content dialog; colours as colour resources). The builders carry every name the screens use for
 * a setter, and the listener every name for its callbacks (each callback defaults to the next
 * spelling): onConfirm -> onPositive, onCancel -> onNegative, onInput -> onText -> onExtra -> onChecked.
 */
public class CommonDialog extends Dialog {

    /**
     * All four views are built in the constructor. cancelView exists even in single-button mode,
     * where it is never added to the layout.
     */
    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelView;
    private final TextView confirmView;

    /**
     * The constructor is package-private, so dialogs come only from the builders, which pass their
     * Params. Every setting is read here once, so changing a builder after build() affects only
     * later builds.
     */
    CommonDialog(Context context, Params p) {
        super(context);
        // This must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 10));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(p.titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, p.titleSize);
        titleView.getPaint().setFakeBoldText(true);
        int pad = dp(context, 20);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setText(p.title);
        // A null or empty title hides the title view entirely.
        titleView.setVisibility(TextUtils.isEmpty(p.title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(p.messageColor);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, p.messageSize);
        // Lets links in a spanned message respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        if (p.messagePadding != null) {
            // The array holds left, top, right and bottom in px; without one, the message gets
            // 20dp on every side.
            messageView.setPadding(p.messagePadding[0], p.messagePadding[1], p.messagePadding[2], p.messagePadding[3]);
        } else {
            messageView.setPadding(pad, pad, pad, pad);
        }
        messageView.setText(p.message);
        root.addView(messageView);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A divider 1px high separates the message from the buttons.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = dp(context, 48);
        // A null cancelSize means cancel uses buttonSize. For example, a Builder that calls only
        // setConfirmTextSize(14) gets 14sp on both buttons.
        cancelView = newButton(context, p.cancelText, p.cancelColor,
                p.cancelSize != null ? p.cancelSize : p.buttonSize);
        confirmView = newButton(context, p.confirmText, p.confirmColor, p.buttonSize);
        // With singleButton, only the confirm view is added, and its weight of 1 makes it fill the
        // whole row.
        if (!p.singleButton) {
            // Width 0 with weight 1 on both buttons splits the row evenly, less the 1px split
            // line.
            buttons.addView(cancelView, new LinearLayout.LayoutParams(0, buttonHeight, 1));
            View split = new View(context);
            split.setBackgroundColor(Color.parseColor("#E5E5E5"));
            buttons.addView(split, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons);

        // Padding is set only when a builder asked for it; otherwise the card has none of its own.
        if (p.padding != null) {
            root.setPadding(p.padding[0], p.padding[1], p.padding[2], p.padding[3]);
        }
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the card's rounded corners show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Copied into final locals for the click lambdas.
        final CommonDialogListener listener = p.listener;
        final Runnable onConfirm = p.onConfirm;
        cancelView.setOnClickListener(v -> {
            // The dialog is dismissed before the listener is told.
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirmView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // AlertDialogBuilder sets only the listener and Builder only the Runnable. If both
                // were set, the listener would run first.
                listener.onConfirm();
            }
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        // Touches outside the dialog are ignored. The back key still cancels it, which calls
        // neither button callback, only an OnDismissListener.
        setCanceledOnTouchOutside(false);
        if (p.onShowListener != null) {
            setOnShowListener(p.onShowListener);
        }
        if (p.onDismissListener != null) {
            setOnDismissListener(p.onDismissListener);
        }
    }

    private static TextView newButton(Context context, String text, int color, int sizeSp) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return button;
    }

    private static int dp(Context context, float value) {
        // The result is truncated to int: 10dp at density 2.75 is 27.5 and becomes 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            // Set after super.show() so the width applies to the window now on screen. On a screen
            // 1080px wide the dialog is 864px wide; the height is left as the window has it.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            getWindow().setAttributes(params);
        }
    }

    /** Shows the dialog unless its activity is finishing. */
    public void showDialog() {
        Context context = getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        show();
    }

    public void dismissDialog() {
        // Dismisses only a showing dialog, so calling it twice, or before show, does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Lets callers change the message view after the dialog is built.
     */
    public TextView getMessageView() {
        return messageView;
    }

    /** Button callbacks; every callback defaults to the next spelling (see the class comment). */
    public interface CommonDialogListener {
        /**
         * Confirm clicks call onConfirm. A listener that overrides only onPositive still receives
         * them through this default.
         */
        default void onConfirm() {
            onPositive();
        }

        default void onPositive() {
        }

        /**
         * Cancel clicks call onCancel, which falls back to onNegative.
         */
        default void onCancel() {
            onNegative();
        }

        default void onNegative() {
        }

        /**
         * The buttons never call the text callbacks. A caller that calls onInput reaches onChecked
         * unless one of the links in between is overridden.
         */
        default void onInput(String text) {
            onText(text);
        }

        default void onText(String text) {
            onExtra(text);
        }

        default void onExtra(String text) {
            onChecked(text);
        }

        default void onChecked(String text) {
        }

        /**
         * This callback has no fallback, and nothing in this class calls it.
         */
        default void onResult(String resultStr) {
        }
    }

    /**
     * Holds every setting with its default. Each builder owns one instance and passes it to the
     * constructor.
     */
    static final class Params {
        String title;
        CharSequence message;
        String confirmText = "OK";
        String cancelText = "Cancel";
        boolean singleButton;
        int titleSize = 17;
        int messageSize = 15;
        int buttonSize = 16;
        /**
         * Boxed so that null can mean "same as buttonSize".
         */
        Integer cancelSize;
        int titleColor = Color.BLACK;
        int messageColor = Color.parseColor("#666666");
        int confirmColor = Color.parseColor("#E02717");
        int cancelColor = Color.parseColor("#999999");
        /**
         * Both arrays hold left, top, right and bottom in px; null keeps the default padding.
         */
        int[] padding;
        int[] messagePadding;
        CommonDialogListener listener;
        Runnable onConfirm;
        DialogInterface.OnShowListener onShowListener;
        DialogInterface.OnDismissListener onDismissListener;
    }

    /** Alert-style builder; colours are colour values. */
    public static class AlertDialogBuilder {
        private final Context context;
        private final Params p = new Params();

        public AlertDialogBuilder(Context context) {
            // The dialog is created on this context.
            this.context = context;
        }

        public AlertDialogBuilder setTitle(String title) {
            p.title = title;
            return this;
        }

        public AlertDialogBuilder setTitleText(String title) {
            // An alias of setTitle; setContentText, setButtonText, setListener and create work the
            // same way for their targets.
            return setTitle(title);
        }

        public AlertDialogBuilder setMessage(CharSequence message) {
            p.message = message;
            return this;
        }

        public AlertDialogBuilder setContentText(CharSequence message) {
            return setMessage(message);
        }

        public AlertDialogBuilder setConfirmText(String text) {
            p.confirmText = text;
            return this;
        }

        public AlertDialogBuilder setButtonText(String text) {
            return setConfirmText(text);
        }

        public AlertDialogBuilder setCancelText(String text) {
            p.cancelText = text;
            return this;
        }

        public AlertDialogBuilder setSingleButton(boolean single) {
            // When true, the cancel button and its split line are left out.
            p.singleButton = single;
            return this;
        }

        public AlertDialogBuilder setTitleSize(int sp) {
            p.titleSize = sp;
            return this;
        }

        public AlertDialogBuilder setMessageSize(int sp) {
            p.messageSize = sp;
            return this;
        }

        public AlertDialogBuilder setTextSize(int sp) {
            // This sets the size of both buttons, since this builder has no separate cancel size.
            p.buttonSize = sp;
            return this;
        }

        public AlertDialogBuilder setTitleColor(int color) {
            p.titleColor = color;
            return this;
        }

        public AlertDialogBuilder setMessageColor(int color) {
            p.messageColor = color;
            return this;
        }

        public AlertDialogBuilder setConfirmTextColor(int color) {
            p.confirmColor = color;
            return this;
        }

        /** Padding of the whole dialog, in px. */
        public AlertDialogBuilder setPadding(int left, int top, int right, int bottom) {
            p.padding = new int[]{left, top, right, bottom};
            return this;
        }

        /** Padding of the message, in px. */
        public AlertDialogBuilder setMessagePadding(int left, int top, int right, int bottom) {
            p.messagePadding = new int[]{left, top, right, bottom};
            return this;
        }

        public AlertDialogBuilder setDialogListener(CommonDialogListener listener) {
            p.listener = listener;
            return this;
        }

        public AlertDialogBuilder setListener(CommonDialogListener listener) {
            return setDialogListener(listener);
        }

        public AlertDialogBuilder setOnShowListener(DialogInterface.OnShowListener listener) {
            p.onShowListener = listener;
            return this;
        }

        public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            p.onDismissListener = listener;
            return this;
        }

        public CommonDialog build() {
            // Each call builds a new dialog from the same Params.
            return new CommonDialog(context, p);
        }

        public CommonDialog create() {
            return build();
        }

        /** Builds and shows the dialog. */
        public CommonDialog show() {
            CommonDialog dialog = build();
            // showDialog() checks the context before showing. The dialog is returned either way,
            // so the caller can dismiss it later.
            dialog.showDialog();
            return dialog;
        }
    }

    /** Content-style builder; colours are colour resources, padding in px. */
    public static class Builder {
        /**
         * This builder has no title or single-button setters, so its dialogs never have a title
         * and always show two buttons.
         */
        private final Context context;
        private final Params p = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(CharSequence content) {
            p.message = content;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            p.messageSize = sp;
            return this;
        }

        public Builder setContentPadding(int left, int top, int right, int bottom) {
            p.messagePadding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setConfirmText(String text) {
            p.confirmText = text;
            return this;
        }

        public Builder setConfirmTextSize(int sp) {
            p.buttonSize = sp;
            return this;
        }

        public Builder setConfirmTextColor(int colorRes) {
            // The colour resource is resolved at once with the builder's context.
            // ContextCompat.getColor throws Resources.NotFoundException for an unknown id.
            p.confirmColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setCancelText(String text) {
            p.cancelText = text;
            return this;
        }

        public Builder setCancelTextSize(int sp) {
            // Unlike AlertDialogBuilder, this builder sizes the cancel button on its own; without
            // this call the cancel size follows setConfirmTextSize.
            p.cancelSize = sp;
            return this;
        }

        public Builder setCancelTextColor(int colorRes) {
            p.cancelColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setOnConfirmListener(Runnable onConfirm) {
            // Runs after the dismiss on confirm clicks. Cancel clicks run nothing, since this
            // builder sets no listener.
            p.onConfirm = onConfirm;
            return this;
        }

        public CommonDialog build() {
            // This builder has no show(), so call showDialog() on the result.
            return new CommonDialog(context, p);
        }
    }
}
