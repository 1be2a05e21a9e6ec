/*
 * Builds every child in code: a weighted comment input, a send button hidden by default, then five
 * text buttons in the order they are created. The counts and flags live in fields; each setter
 * stores its values and calls render, which rewrites the texts, selection, colour and praise
 * visibility from those fields. Taps pass the current collect or praise state to the listener
 * rather than a toggled one, so the bar changes only when the page calls a setter with the new
 * state. Sending a comment is gated on login when commentNeedLogin is set.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.AppRouter;
import user.UserManager;

/**
 * Bottom bar of a detail page: an inline comment input with a send button, then comment count,
 * collect, praise (with count) and share. Taps are reported to the BottomClickListener; the page
 * answers by setting the new states here.
 */
public class BottomBar extends LinearLayout {

    public interface BottomClickListener {
        /** The comment count was tapped: jump between the content and the comment list. */
        void skipToCommentList();

        /** The comment icon was tapped. */
        void commentIconListener();

        /** The user sends the text typed in the input. */
        void addCommentListener(String content);

        /** Collect tapped; state is the current collect state (0 not collected, 1 collected). */
        void collectClickListener(int state);

        /** Praise tapped; state is the current praise state (0 not praised, 1 praised). */
        void praiseClickListener(int state);

        void share();
    }

    /** Same contract as BottomClickListener. */
    public interface OnBottomClickListener extends BottomClickListener {
    }

    /** Same contract as BottomClickListener. */
    public interface BottomBarListener extends BottomClickListener {
    }

    /**
     * These views are all created in the constructor. The order of the button() calls after the
     * input is their order on screen.
     */
    private final EditText inputView;
    private final TextView sendView;
    private final TextView commentView;
    private final TextView collectView;
    private final TextView praiseView;
    private final TextView shareView;

    /**
     * The listener may be null; every tap handler checks for null before calling it.
     */
    private BottomClickListener listener;
    /**
     * A value of 1 means the page shows the comment list, and render then labels the comment
     * button "正文" instead of showing the count.
     */
    private int commentState;
    private int commentNum;
    private int isCollect;
    private int isPraise;
    private int praiseCount;
    /**
     * Set by setPraiseState (openPraise 0) or by hidePraiseButton, and applied to the praise
     * button by render.
     */
    private boolean praiseHidden;
    /**
     * False by default, so comments can be sent without logging in until a page turns this on.
     */
    private boolean commentNeedLogin;
    private boolean hasBottomBar = true;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // For example, dp(8) at density 2 gives 16 px of padding on each side.
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        inputView = new EditText(context);
        inputView.setHint("写评论...");
        inputView.setTextSize(14);
        inputView.setSingleLine(true);
        inputView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputView.setPadding(dp(12), dp(6), dp(12), dp(6));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF2F2F2);
        bg.setCornerRadius(dp(16));
        inputView.setBackground(bg);
        // Width 0 with weight 1 lets the input take all the width left over after the buttons.
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Gaining or losing focus shows or hides the send button.
        inputView.setOnFocusChangeListener((v, hasFocus) -> updateSendVisibility());
        // The keyboard's send key takes the same path as the send button; other actions return
        // false so the default handling still runs.
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        // A tap on the input while login is required and the user is logged out clears the focus
        // and opens the login page.
        inputView.setOnClickListener(v -> checkLoginForComment());

        sendView = button("发送");
        // The send button stays hidden until the input has focus.
        sendView.setVisibility(GONE);
        sendView.setOnClickListener(v -> send());
        commentView = button("评论");
        // A tap jumps between the content and the comment list. A long press, handled below,
        // reports the comment icon instead and returns true so no click follows it.
        commentView.setOnClickListener(v -> {
            if (listener != null) {
                listener.skipToCommentList();
            }
        });
        commentView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.commentIconListener();
            }
            return true;
        });
        collectView = button("收藏");
        collectView.setOnClickListener(v -> {
            if (listener != null) {
                // The state passed is the one before the tap; the page decides the new one.
                listener.collectClickListener(isCollect);
            }
        });
        praiseView = button("赞");
        praiseView.setOnClickListener(v -> {
            if (listener != null) {
                listener.praiseClickListener(isPraise);
            }
        });
        shareView = button("分享");
        shareView.setOnClickListener(v -> {
            if (listener != null) {
                listener.share();
            }
        });
        // The first render, with all fields at zero, shows "评论", "收藏" and "赞", with praise
        // visible.
        render();
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(13);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(8), dp(6), dp(8), dp(6));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel at the current density.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Returns false only when login is required and the user is not logged in; in that case it
     * also opens the login page.
     */
    private boolean checkLoginForComment() {
        if (commentNeedLogin && !UserManager.getInstance().isLogin()) {
            inputView.clearFocus();
            AppRouter.openLogin(getContext());
            return false;
        }
        return true;
    }

    private void send() {
        // The text is trimmed, so input made only of spaces counts as empty.
        String content = inputView.getText() == null ? "" : inputView.getText().toString().trim();
        // The empty check runs first, so an empty send never opens the login page.
        if (TextUtils.isEmpty(content) || !checkLoginForComment()) {
            return;
        }
        if (listener != null) {
            listener.addCommentListener(content);
        }
        // The input is cleared and unfocused only after the listener has the text, and the send
        // button is then hidden.
        inputView.setText("");
        inputView.clearFocus();
        updateSendVisibility();
    }

    private void updateSendVisibility() {
        // Send is visible only while the input is both VISIBLE and focused, so an INVISIBLE input
        // also hides it.
        sendView.setVisibility(inputView.getVisibility() == VISIBLE && inputView.hasFocus() ? VISIBLE : GONE);
    }

    private void render() {
        // For example, state 0 with 12 comments gives "评论 12", state 0 with 0 comments gives "评论",
        // and state 1 gives "正文" whatever the count.
        commentView.setText(commentState == 1 ? "正文" : (commentNum > 0 ? "评论 " + commentNum : "评论"));
        collectView.setText(isCollect == 1 ? "已收藏" : "收藏");
        collectView.setSelected(isCollect == 1);
        // For example, a praised item with 5 praises shows "已赞 5", and a count of 0 drops the
        // number.
        praiseView.setText((isPraise == 1 ? "已赞" : "赞") + (praiseCount > 0 ? " " + praiseCount : ""));
        praiseView.setSelected(isPraise == 1);
        // The praised state is also shown in red.
        praiseView.setTextColor(isPraise == 1 ? 0xFFE02717 : 0xFF333333);
        praiseView.setVisibility(praiseHidden ? GONE : VISIBLE);
    }

    public void setBottomClickListener(BottomClickListener listener) {
        this.listener = listener;
    }

    /** openPraise 0 turns praising off for this content. */
    public void setPraiseState(int count, int isPraise, int openPraise) {
        this.praiseCount = count;
        this.isPraise = isPraise;
        // Only openPraise 0 hides praising; any other value shows it.
        this.praiseHidden = openPraise == 0;
        render();
    }

    public void setPraiseState(int count, boolean isPraise, int openPraise, int showPraise) {
        // showPraise 0 forces openPraise to 0 so praise is hidden, and the boolean is mapped to 1
        // or 0.
        setPraiseState(count, isPraise ? 1 : 0, showPraise == 0 ? 0 : openPraise);
    }

    public void setPraiseInfo(int count, int isPraise, int openPraise) {
        setPraiseState(count, isPraise, openPraise);
    }

    public void setPraiseData(int count, int isPraise, int openPraise) {
        setPraiseState(count, isPraise, openPraise);
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
        render();
    }

    /** state 0: the page shows the content; 1: it shows the comment list. */
    public void setCommentState(int state, int count) {
        // Only the label changes here; the visibility of the input and the comment button is left
        // as it was.
        this.commentState = state;
        this.commentNum = count;
        render();
    }

    /**
     * Comment count plus whether comments can be written: a shielded content (isShield 1) with
     * comments switched off (commentSwitch 0) hides the input and the comment count; either alone
     * keeps them, as the article page's comment section does.
     */
    public void setCommentState(int count, boolean isLink, int isShield, int commentSwitch) {
        this.commentNum = count;
        // For example, isShield 1 with commentSwitch 0 turns comments off, while isShield 1 with
        // commentSwitch 1 leaves them on.
        boolean commentsOff = isShield == 1 && commentSwitch == 0;
        // INVISIBLE keeps the input's space in the row, while the comment button is removed with
        // GONE.
        inputView.setVisibility(commentsOff ? INVISIBLE : VISIBLE);
        commentView.setVisibility(commentsOff ? GONE : VISIBLE);
        // The input's visibility may have just changed, so the send button is updated to match.
        updateSendVisibility();
        render();
    }

    public void setCommentInfo(int count, boolean isLink, int isShield, int commentSwitch) {
        setCommentState(count, isLink, isShield, commentSwitch);
    }

    public void setCommentData(int count, boolean isLink, int isShield, int commentSwitch) {
        setCommentState(count, isLink, isShield, commentSwitch);
    }

    public int getCommentState() {
        return commentState;
    }

    public void setCommentNum(int count) {
        // Only the count changes; commentState is kept.
        this.commentNum = count;
        render();
    }

    public void showCollect(boolean show) {
        // render never touches the collect or share buttons, so this visibility stays as set until
        // the next call here.
        collectView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showShare(boolean show) {
        shareView.setVisibility(show ? VISIBLE : GONE);
    }

    public void hidePraiseButton(boolean hide) {
        // The hidden state lasts until setPraiseState or reset writes praiseHidden again.
        this.praiseHidden = hide;
        render();
    }

    public void setHasBottomBar(boolean hasBottomBar) {
        this.hasBottomBar = hasBottomBar;
        // Hides or shows the whole bar, not a single button.
        setVisibility(hasBottomBar ? VISIBLE : GONE);
    }

    public void setCommentNeedLogin(boolean needLogin) {
        // Read on each tap on the input and on each send.
        this.commentNeedLogin = needLogin;
    }

    /** Hint of the input when replying to someone. */
    public void setReplyName(String replyName) {
        // A null or empty name restores the default hint.
        inputView.setHint(TextUtils.isEmpty(replyName) ? "写评论..." : "回复 " + replyName);
    }

    /** Back to the state of a page that has not loaded its content yet. */
    public void reset() {
        // The listener, commentNeedLogin, the reply hint and the visibility of the collect and
        // share buttons are not reset here.
        commentState = 0;
        commentNum = 0;
        isCollect = 0;
        isPraise = 0;
        praiseCount = 0;
        praiseHidden = false;
        inputView.setText("");
        inputView.setVisibility(VISIBLE);
        commentView.setVisibility(VISIBLE);
        updateSendVisibility();
        render();
    }
}
