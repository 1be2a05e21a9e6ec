// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView 1.5.x, JitPack): the default pull-to-refresh header
// (an arrow/progress image and a hint line whose visible height follows the finger).
package com.github.jdsjlzx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

/**
 * Builds its views in code and has no last-refresh-time line, unlike the library's header, which
 * inflates its views from a layout resource.
 */
public class ArrowRefreshHeader extends LinearLayout implements IRefreshHeader {
    protected final LinearLayout mContainer;
    protected final ImageView mArrowImageView;
    protected final ProgressBar mProgressBar;
    protected final TextView mStatusTextView;
    protected int mState = STATE_NORMAL;
    protected final int mMeasuredHeight;
    private ValueAnimator mAnimator;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        mMeasuredHeight = dp(60);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(HORIZONTAL);
        mContainer.setGravity(Gravity.CENTER);
        mArrowImageView = new ImageView(context);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        mStatusTextView = new TextView(context);
        mStatusTextView.setTextColor(Color.GRAY);
        mStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mStatusTextView.setPadding(dp(8), 0, 0, 0);
        mContainer.addView(mArrowImageView, new LayoutParams(dp(24), dp(24)));
        mContainer.addView(mProgressBar, new LayoutParams(dp(24), dp(24)));
        mContainer.addView(mStatusTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mMeasuredHeight));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    protected int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setArrowImageView(int resId) {
        mArrowImageView.setImageResource(resId);
    }

    public void setProgressStyle(int style) {
        // The indicator styles are AVLoadingIndicatorView animations; a platform ProgressBar shows the busy state.
    }

    public void setState(int state) {
        if (state == mState && state != STATE_NORMAL) return;
        if (state == STATE_REFRESHING) {
            mArrowImageView.setVisibility(GONE);
            mProgressBar.setVisibility(VISIBLE);
            mStatusTextView.setText("正在刷新...");
            smoothScrollTo(mMeasuredHeight);
        } else if (state == STATE_DONE) {
            mArrowImageView.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
            mStatusTextView.setText("刷新完成");
        } else {
            mArrowImageView.setVisibility(VISIBLE);
            mProgressBar.setVisibility(GONE);
            // Sets the arrow's angle at once, where the library's header turns it with a rotate
            // animation.
            mArrowImageView.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180f : 0f);
            mStatusTextView.setText(state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
        }
        mState = state;
    }

    public int getState() {
        return mState;
    }

    @Override
    public void onReset() {
        setState(STATE_NORMAL);
    }

    @Override
    public void onPrepare() {
        setState(STATE_RELEASE_TO_REFRESH);
    }

    @Override
    public void onRefreshing() {
        setState(STATE_REFRESHING);
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        if (getVisibleHeight() > 0 || offSet > 0) {
            setVisibleHeight((int) offSet + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                if (getVisibleHeight() > mMeasuredHeight) onPrepare();
                else onReset();
            }
        }
    }

    @Override
    public boolean onRelease() {
        boolean isOnRefresh = false;
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        if (mState == STATE_REFRESHING) {
            smoothScrollTo(mMeasuredHeight);
        } else {
            smoothScrollTo(0);
        }
        return isOnRefresh;
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0);
                setState(STATE_NORMAL);
            }
        }, 200);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    public void setVisibleHeight(int height) {
        if (height < 0) height = 0;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        setLayoutParams(lp);
    }

    protected void smoothScrollTo(int destHeight) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
