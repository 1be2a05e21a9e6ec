/*
 * Serves as the load-more footer of a SmoothRefreshLayout, as a one-character-wide centred label
 * whose text follows the layout's callbacks. During the prepare status each move compares the
 * current offset with the load-more offset to pick pull or release text. The start of a refresh
 * shows the loading text, and reset, prepare and completion restore the pull text.
 */
package com.dravator.basic.rft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.rft.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * Footer at the right end of a horizontal refresh layout: a vertical label that reads "pull to load
 * more" while pulled, "release to load" once past its width, and "loading" while the next page loads.
 */
public class CustomHorizontalFooter extends TextView implements IRefreshView<IIndicator> {

    public CustomHorizontalFooter(Context context) {
        this(context, null);
    }

    public CustomHorizontalFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // One em wide, so the text wraps one character per line and reads top to bottom.
        setEms(1);
        // 8 dp in pixels, truncated; at density 2.75 that is 22 px on each side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setText(R.string.rft_footer_pull_more);
    }

    @Override
    public int getType() {
        return TYPE_FOOTER;
    }

    @Override
    public int getStyle() {
        return STYLE_DEFAULT;
    }

    @Override
    public int getCustomHeight() {
        return -1;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * Text changes come only from the status callbacks, so lifting the finger changes nothing
     * here.
     */
    @Override
    public void onFingerUp(SmoothRefreshLayout layout, IIndicator indicator) {
    }

    @Override
    public void onReset(SmoothRefreshLayout layout) {
        setText(R.string.rft_footer_pull_more);
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout layout) {
        setText(R.string.rft_footer_pull_more);
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout layout, IIndicator indicator) {
        setText(R.string.rft_footer_loading);
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {
        setText(R.string.rft_footer_pull_more);
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, IIndicator indicator) {
        if (status == SmoothRefreshLayout.SR_STATUS_PREPARE) {
            // A null indicator counts as not past; at offset 120 with a load-more offset of 100,
            // the release text shows.
            boolean over = indicator != null && indicator.getCurrentPos() >= indicator.getOffsetToLoadMore();
            setText(over ? R.string.rft_footer_release : R.string.rft_footer_pull_more);
        }
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, IIndicator indicator) {
    }
}
