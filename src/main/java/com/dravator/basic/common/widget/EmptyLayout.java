/*
 * Shows a centred picture, spinner and message chosen by setErrorType over the area it is given,
 * or hides itself with GONE. The current type decides the picture and text, whether the spinner
 * shows and whether a tap reaches the listener passed to setOnLayoutClickListener. The text and
 * picture for the no-data variants are kept in fields, so they apply both at once and on later
 * type changes.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Full-size state overlay of a screen or list: loading, network error (tap to retry), the "nothing
 * here" variants, or hidden. The type numbers are the ones the screens pass to setErrorType.
 */
public class EmptyLayout extends FrameLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int LOAD_FAILED = 5;
    public static final int NO_SEARCH_RESULT = 7;
    public static final int NODATA_MESSAGE = 9;
    public static final int NO_POST = 13;
    public static final int NO_COLLECTION = 14;
    public static final int NO_SUBSCRIBE = 17;
    public static final int NO_SEARCH_HISTORY = 18;
    public static final int LIVE_NOT_STARTED = 23;
    public static final int LIVE_ENDED = 24;

    /** Theme colour ("#RRGGBB") of the loading indicator; MainActivity sets it from the app theme. */
    public static String themeColorString;

    private final ImageView img;
    private final ProgressBar progressBar;
    private final TextView tvMessage;
    private int errorType = HIDE_LAYOUT;
    private String noDataContent;
    private int noDataDrawable;
    private OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Clickable, so taps are consumed here and do not reach the content underneath while the
        // overlay is visible.
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        img = new ImageView(context);
        progressBar = new ProgressBar(context);
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.parseColor("#999999"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels; at a display density of 3 this gives 36 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        tvMessage.setPadding(pad, pad, pad, pad);
        box.addView(img, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(tvMessage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The filtering listener is installed here; screens pass their handler to
        // setOnLayoutClickListener, and it is called only when the rule below allows.
        super.setOnClickListener(v -> {
            // Only an error state retries; loading and the empty variants ignore taps. A hidden layout takes no
            // taps, so a click on it is its screen's own call to load (the on-demand list's first page).
            if ((getErrorState() || errorType == HIDE_LAYOUT) && layoutClickListener != null) {
                layoutClickListener.onClick(v);
            }
        });
        // Starts hidden, so a new overlay covers nothing until a screen picks a state.
        setErrorType(HIDE_LAYOUT);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        layoutClickListener = listener;
    }

    public int getErrorType() {
        return errorType;
    }

    /** True while a retryable error (network error or failed load) is shown. */
    public boolean getErrorState() {
        return errorType == NETWORK_ERROR || errorType == LOAD_FAILED;
    }

    public ImageView getImg() {
        return img;
    }

    public void setNoDataContent(String content) {
        // Stored for messageFor, which uses it for NODATA, NODATA_MESSAGE and any type without a
        // case. It is also shown at once while any no-data type is current, until the next
        // setErrorType resets the text.
        noDataContent = content;
        if (isNoDataType(errorType)) {
            tvMessage.setText(content);
        }
    }

    public void setErrorMessage(int type, String message) {
        // The type is set first because setErrorType rewrites the message; a null or empty message
        // keeps the type's default text.
        setErrorType(type);
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
    }

    public void showError(int type, String message) {
        setErrorMessage(type, message);
    }

    public void showLoading() {
        setErrorType(NETWORK_LOADING);
    }

    public void showContent() {
        setErrorType(HIDE_LAYOUT);
    }

    /**
     * show and hide change only the visibility, not errorType, so the tap rule and getErrorType
     * still follow the last setErrorType.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setErrorType(int type) {
        errorType = type;
        // Hiding returns early and leaves the picture, spinner and text as they were, unseen.
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean loading = type == NETWORK_LOADING;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // The theme colour is read on each loading call, so a later change to themeColorString
        // takes effect on the next showLoading.
        if (loading && !TextUtils.isEmpty(themeColorString)) {
            try {
                progressBar.setIndeterminateTintList(
                        android.content.res.ColorStateList.valueOf(Color.parseColor(themeColorString)));
            } catch (IllegalArgumentException ignored) {
                // not a colour string: keep the default tint
            }
        }
        img.setVisibility(loading ? GONE : VISIBLE);
        // Error types clear the picture with resource 0 while the image view stays visible.
        // No-data types show noDataDrawable, which is also 0 until setDrawableNoData is called.
        img.setImageResource(isNoDataType(type) ? noDataDrawable : 0);
        tvMessage.setText(messageFor(type));
    }

    /** Picture shown with the no-data variants. */
    public void setDrawableNoData(int resId) {
        noDataDrawable = resId;
        // Applied at once only while a no-data type is shown; otherwise it waits for the next
        // setErrorType.
        if (isNoDataType(errorType)) {
            img.setImageResource(resId);
        }
    }

    private boolean isNoDataType(int type) {
        // Every type except these four counts as no-data, including numbers that have no constant,
        // such as 6.
        return type != NETWORK_ERROR && type != NETWORK_LOADING && type != HIDE_LAYOUT && type != LOAD_FAILED;
    }

    private String messageFor(int type) {
        switch (type) {
            case NETWORK_ERROR:
                return "Network error, tap to retry";
            case NETWORK_LOADING:
                return "Loading…";
            case LOAD_FAILED:
                return "Loading failed, tap to retry";
            case NO_SEARCH_RESULT:
                return "No results found";
            case NO_POST:
                return "No posts yet";
            case NO_COLLECTION:
                return "No favourites yet";
            case NO_SUBSCRIBE:
                return "No subscriptions yet";
            case NO_SEARCH_HISTORY:
                return "No search history";
            case LIVE_NOT_STARTED:
                return "The live stream has not started";
            case LIVE_ENDED:
                return "The live stream has ended";
            default:
                // NODATA, NODATA_MESSAGE and any type without a case end here. For example, NODATA
                // after setNoDataContent("No items") shows "No items", and with no content set it
                // shows the generic text.
                return TextUtils.isEmpty(noDataContent) ? "Nothing here yet" : noDataContent;
        }
    }
}
