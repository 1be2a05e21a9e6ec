/*
 * Builds its layout in code in onCreate. The window sits at the bottom, full width, with a
 * transparent background, and the keyboard is requested on open. Sending checks the trimmed text,
 * shows a toast when it is empty, hands it to each listener that is set in turn, then dismisses
 * the dialog.
 */
package com.dravator.basic.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.ToastUtils2;

/**
 * Comment input sheet at the bottom of the screen: a text field (hint "回复 name" when replying)
 * and a send button. Sending hands the text to the listener and closes the sheet.
 */
public class CommentInputDialog extends Dialog {

    /** Receives the sending view and the typed text. */
    public interface OnSendListener {
        /**
         * view is the send button that was tapped.
         */
        void onSend(View view, String comment);
    }

    /**
     * A second, independent listener that is called after OnSendListener with the same view and
     * text.
     */
    public interface BaseCommentInputDialogListener {
        void onCommentSubmit(View view, String comment);
    }

    /**
     * Fixed at construction and read only in onCreate to build the hint.
     */
    private final String replyName;
    private OnSendListener onSendListener;
    private BaseCommentInputDialogListener submitListener;
    /**
     * Null until onCreate runs; send can only be reached afterwards, because the send button is
     * created there.
     */
    private EditText inputView;

    public CommentInputDialog(Context context, String replyName) {
        super(context);
        this.replyName = replyName;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    /**
     * Writes the same field as setOnSendListener, so whichever of the two is called last wins.
     */
    public void setOnReplyListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    public void setOnSubmitListener(BaseCommentInputDialogListener listener) {
        this.submitListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any content is set, so it comes before super.onCreate and
        // setContentView; it removes the title area.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // For example, density 3 gives 30 px of padding.
        int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        inputView = new EditText(context);
        inputView.setHint(TextUtils.isEmpty(replyName) ? "写评论..." : "回复 " + replyName);
        // The input grows up to four lines and scrolls beyond that.
        inputView.setMaxLines(4);
        root.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(0xFFE02717);
        send.setPadding(pad, pad, pad, pad);
        // The method reference passes the send TextView itself on to the listeners.
        send.setOnClickListener(this::send);
        root.addView(send, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        // getWindow can return null, so the window settings are applied only when a window exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Together with the requestFocus below, this asks for the keyboard to be shown when
            // the sheet opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        inputView.requestFocus();
    }

    private void send(View view) {
        String comment = inputView.getText() == null ? "" : inputView.getText().toString().trim();
        // Empty or whitespace-only text only shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils2.show("请输入评论内容");
            return;
        }
        // Each listener that is set receives the text. If neither is set, the text is dropped, but
        // the dialog still closes.
        if (onSendListener != null) {
            onSendListener.onSend(view, comment);
        }
        if (submitListener != null) {
            submitListener.onCommentSubmit(view, comment);
        }
        // Dismissed only after both listeners have run.
        dismiss();
    }
}
