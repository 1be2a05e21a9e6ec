/*
 * Builds its three TextViews in code without a layout file. The left and right buttons come from
 * newButton and start hidden, and the title is a single centred line. All text-and-icon setters
 * reach setButton, which writes the text, the start icon and any listener and then decides
 * visibility. A button therefore appears only once one of those setters gives it text or an icon.
 * The overloads differ in whether text comes as a string or a resource id, and in whether a
 * listener is passed.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a left button, a centred title and a right button. Each button shows text, an icon or
 * both, and is hidden while it has neither.
 */
public class TitleBar extends RelativeLayout {

    /**
     * These are created in the constructor and never replaced, so the getters always return the
     * same instances.
     */
    private final TextView leftBtn;
    private final TextView titleView;
    private final TextView rightBtn;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp of horizontal padding on each button widens its touch area beyond the text or icon.
        int pad = dp(12);
        leftBtn = newButton(context, pad);
        rightBtn = newButton(context, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // The title is capped at screen width minus 120dp, and longer text ellipsizes at the end.
        // Example: 1080 px wide at density 3 gives 1080 - 360 = 720 px.
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(120));

        // All three children fill the bar's height. The buttons use START and END rules, so in
        // right-to-left layouts the left button sits on the right.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_START);
        addView(leftBtn, lp);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        addView(rightBtn, lp);
        // A minimum height already set, such as android:minHeight from XML, is kept; only an unset
        // 0 gets the 48dp default.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
    }

    private TextView newButton(Context context, int pad) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, 0, pad, 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.BLACK);
        button.setCompoundDrawablePadding(dp(4));
        // The button stays hidden until setButton gives it text or an icon.
        button.setVisibility(GONE);
        return button;
    }

    private int dp(float value) {
        // The cast truncates toward zero. Example: 4dp at density 2.625 is 10.5 px, which becomes
        // 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---- title ----

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBarBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    public TextView getTitleView() {
        // Returned so callers can restyle the title beyond the colour and text setters.
        return titleView;
    }

    // ---- left ----

    public void setLeftButton(String text, int imageRes, OnClickListener listener) {
        setButton(leftBtn, text, imageRes, listener);
    }

    public void setLeftButton(int textRes, int imageRes, OnClickListener listener) {
        // textRes 0 means no text, so an icon-only button can be set with resource ids alone.
        setButton(leftBtn, textRes == 0 ? null : getContext().getString(textRes), imageRes, listener);
    }

    public void setLeftBtn(int textRes, int imageRes, OnClickListener listener) {
        setLeftButton(textRes, imageRes, listener);
    }

    public void setLeftText(String text, int imageRes, OnClickListener listener) {
        setLeftButton(text, imageRes, listener);
    }

    public void setLeftBtnOnlyImage(int imageRes) {
        setButton(leftBtn, null, imageRes, null);
    }

    public void setLeftBtnOnlyText(String text) {
        setButton(leftBtn, text, 0, null);
    }

    public void setLeftBtnOnlyText(int textRes) {
        // Unlike setLeftButton(int, …), a 0 here is not mapped to no text; it goes straight to
        // getString.
        setLeftBtnOnlyText(getContext().getString(textRes));
    }

    public void setLeftBtnTextColor(int color) {
        // Changes only the colour; visibility and content stay as they are.
        leftBtn.setTextColor(color);
    }

    public void setLeftBtnOnClickListen(OnClickListener listener) {
        // Sets the listener without touching visibility, so a hidden button stays hidden and gets
        // no taps.
        leftBtn.setOnClickListener(listener);
    }

    public TextView getLeftBtn() {
        return leftBtn;
    }

    // ---- right ----

    public void setRightButton(String text, int imageRes, OnClickListener listener) {
        setButton(rightBtn, text, imageRes, listener);
    }

    public void setRightButton(int textRes, int imageRes, OnClickListener listener) {
        // As on the left, textRes 0 stands for no text.
        setButton(rightBtn, textRes == 0 ? null : getContext().getString(textRes), imageRes, listener);
    }

    public void setRightBtn(int textRes, int imageRes, OnClickListener listener) {
        setRightButton(textRes, imageRes, listener);
    }

    public void setRightBtnOnlyImage(int imageRes) {
        setButton(rightBtn, null, imageRes, null);
    }

    public void setRightBtnOnlyText(String text) {
        setButton(rightBtn, text, 0, null);
    }

    public void setRightBtnOnlyText(int textRes) {
        // textRes is passed to getString as is; 0 gets no special handling here.
        setRightBtnOnlyText(getContext().getString(textRes));
    }

    public void setRightBtnTextColor(int color) {
        rightBtn.setTextColor(color);
    }

    public void setRightBtnOnClickListen(OnClickListener listener) {
        // Only the listener changes, so the button must already be visible through a text or icon
        // setter.
        rightBtn.setOnClickListener(listener);
    }

    public TextView getRightBtn() {
        return rightBtn;
    }

    /** A null listener keeps the one set before (the "only image/text" setters change looks only). */
    private void setButton(TextView button, String text, int imageRes, OnClickListener listener) {
        // Null text clears whatever the button showed before.
        button.setText(text);
        // The icon goes on the start side, before the text, and 0 removes any earlier icon.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(imageRes, 0, 0, 0);
        if (listener != null) {
            button.setOnClickListener(listener);
        }
        // The button is hidden only when both are absent: null or empty text and imageRes 0.
        // Example: setRightBtnOnlyText("") on a button that had an icon also drops the icon, since
        // it passes 0, and hides the button.
        button.setVisibility(TextUtils.isEmpty(text) && imageRes == 0 ? GONE : VISIBLE);
    }
}
