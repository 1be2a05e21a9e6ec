// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView 1.5.x, JitPack): the load-more footer row
// (loading / no more / network error hint).
package com.github.jdsjlzx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds its progress bar and hint in code, unlike the library's footer, which inflates a layout
 * with a separate stub view for each state.
 */
public class LoadingFooter extends LinearLayout {
    public enum State { Normal, NoMore, Loading, NetWorkError }

    private final ProgressBar mProgressBar;
    private final TextView mHint;
    private State mState = State.Normal;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "已经到底了";
    private String noNetWorkHint = "网络不给力，点击重试";

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        setMinimumHeight(h);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(p, p));
        mHint = new TextView(context);
        mHint.setTextColor(Color.GRAY);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHint.setPadding(p / 2, 0, 0, 0);
        addView(mHint, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(State.Normal);
    }

    public void setLoadingHint(String hint) {
        if (hint != null) loadingHint = hint;
        setState(mState);
    }

    public void setNoMoreHint(String hint) {
        if (hint != null) noMoreHint = hint;
        setState(mState);
    }

    public void setNoNetWorkHint(String hint) {
        if (hint != null) noNetWorkHint = hint;
        setState(mState);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        switch (state) {
            case Loading:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(VISIBLE);
                mHint.setText(loadingHint);
                setOnClickListener(null);
                break;
            case NoMore:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mHint.setText(noMoreHint);
                setOnClickListener(null);
                break;
            case NetWorkError:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mHint.setText(noNetWorkHint);
                break;
            default:
                setVisibility(GONE);
                setOnClickListener(null);
                break;
        }
    }
}
