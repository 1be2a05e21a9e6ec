// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl:core 1.7.x): a FrameLayout around one content view that can be
// pulled at its start (refresh) or its end (load more). Releasing past the header/footer size calls
// OnRefreshListener.onRefreshing()/onLoadingMore(); refreshComplete() slides the content back.
package me.dkzwm.widget.srl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * This stub is a FrameLayout that handles touch only through intercept and touch events; unlike
 * the library's layout, it takes no part in nested scrolling.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SmoothRefreshLayout extends FrameLayout {
    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    private OnRefreshListener mRefreshListener;
    private IRefreshView mHeaderView;
    private IRefreshView mFooterView;
    private boolean mDisableRefresh;
    private boolean mDisableLoadMore;
    private byte mStatus = SR_STATUS_INIT;
    private final int mTouchSlop;
    private float mDownPos;
    private float mLastPos;
    private boolean mDragging;
    /** Positive: header pulled out; negative: footer pulled out. */
    private int mOffset;
    private ValueAnimator mAnimator;
    private final Indicator mIndicator = new Indicator();

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isVerticalOrientation() {
        return true;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setHeaderView(@NonNull IRefreshView header) {
        if (mHeaderView != null) removeView(mHeaderView.getView());
        mHeaderView = header;
        addRefreshView(header, isVerticalOrientation() ? Gravity.TOP : Gravity.START);
    }

    public void setFooterView(@NonNull IRefreshView footer) {
        if (mFooterView != null) removeView(mFooterView.getView());
        mFooterView = footer;
        addRefreshView(footer, isVerticalOrientation() ? Gravity.BOTTOM : Gravity.END);
    }

    private void addRefreshView(IRefreshView refreshView, int gravity) {
        View v = refreshView.getView();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        int w = isVerticalOrientation() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = isVerticalOrientation() ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        if (refreshView.getCustomHeight() > 0) {
            if (isVerticalOrientation()) h = refreshView.getCustomHeight();
            else w = refreshView.getCustomHeight();
        }
        LayoutParams lp = new LayoutParams(w, h, gravity | (isVerticalOrientation() ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL));
        addView(v, 0, lp);
        v.setVisibility(INVISIBLE);
    }

    public void setDisableRefresh(boolean disable) {
        mDisableRefresh = disable;
    }

    public void setDisableLoadMore(boolean disable) {
        mDisableLoadMore = disable;
    }

    public boolean isRefreshing() {
        return mStatus == SR_STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == SR_STATUS_LOADING_MORE;
    }

    /** Ends the current refresh or load-more and moves the content back. */
    public void refreshComplete() {
        refreshComplete(true);
    }

    public void refreshComplete(boolean isSuccessful) {
        if (mStatus == SR_STATUS_REFRESHING && mHeaderView != null) {
            mHeaderView.onRefreshComplete(this, isSuccessful);
        } else if (mStatus == SR_STATUS_LOADING_MORE && mFooterView != null) {
            mFooterView.onRefreshComplete(this, isSuccessful);
        }
        mStatus = SR_STATUS_COMPLETE;
        animateTo(0);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeaderView == null || child != mHeaderView.getView()) && (mFooterView == null || child != mFooterView.getView())) {
                return child;
            }
        }
        return null;
    }

    private int refreshViewSize(IRefreshView view) {
        if (view == null) return 0;
        if (view.getCustomHeight() > 0) return view.getCustomHeight();
        View v = view.getView();
        return isVerticalOrientation() ? v.getMeasuredHeight() : v.getMeasuredWidth();
    }

    private float pos(MotionEvent ev) {
        return isVerticalOrientation() ? ev.getY() : ev.getX();
    }

    private boolean contentCanScroll(int direction) {
        View content = getContentView();
        if (content == null) return false;
        return isVerticalOrientation() ? content.canScrollVertically(direction) : content.canScrollHorizontally(direction);
    }

    private boolean canPullHeader() {
        return !mDisableRefresh && mRefreshListener != null && !contentCanScroll(-1);
    }

    private boolean canPullFooter() {
        return !mDisableLoadMore && mRefreshListener != null && !contentCanScroll(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mStatus == SR_STATUS_REFRESHING || mStatus == SR_STATUS_LOADING_MORE) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = mLastPos = pos(ev);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = pos(ev) - mDownPos;
                if (Math.abs(delta) > mTouchSlop && ((delta > 0 && canPullHeader()) || (delta < 0 && canPullFooter()))) {
                    mDragging = true;
                    mLastPos = pos(ev);
                    if (mStatus != SR_STATUS_PREPARE) {
                        mStatus = SR_STATUS_PREPARE;
                        IRefreshView v = delta > 0 ? mHeaderView : mFooterView;
                        if (v != null) v.onRefreshPrepare(this);
                    }
                    return true;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float p = pos(ev);
                // The pull distance is always half the finger movement in this stub, whereas the
                // library lets the pull resistance be set.
                int next = mOffset + (int) ((p - mLastPos) / 2f);
                mLastPos = p;
                if (mOffset >= 0 && next < 0) next = canPullFooter() ? next : 0;
                if (mOffset <= 0 && next > 0) next = canPullHeader() ? next : 0;
                moveTo(next);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mDragging = false;
                IRefreshView view = mOffset > 0 ? mHeaderView : mFooterView;
                if (view != null) view.onFingerUp(this, mIndicator);
                int threshold = mOffset > 0 ? mIndicator.getOffsetToRefresh() : mIndicator.getOffsetToLoadMore();
                if (mOffset != 0 && Math.abs(mOffset) >= threshold) {
                    boolean header = mOffset > 0;
                    mStatus = header ? SR_STATUS_REFRESHING : SR_STATUS_LOADING_MORE;
                    animateTo(header ? threshold : -threshold);
                    if (view != null) view.onRefreshBegin(this, mIndicator);
                    if (mRefreshListener != null) {
                        if (header) mRefreshListener.onRefreshing();
                        else mRefreshListener.onLoadingMore();
                    }
                } else {
                    mStatus = SR_STATUS_INIT;
                    animateTo(0);
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            if (isVerticalOrientation()) content.setTranslationY(offset);
            else content.setTranslationX(offset);
        }
        placeRefreshView(mHeaderView, Math.max(offset, 0), true);
        placeRefreshView(mFooterView, Math.max(-offset, 0), false);
    }

    private void placeRefreshView(IRefreshView view, int shown, boolean header) {
        if (view == null) return;
        View v = view.getView();
        int size = refreshViewSize(view);
        v.setVisibility(shown > 0 ? VISIBLE : INVISIBLE);
        float t = header ? shown - size : size - shown;
        if (isVerticalOrientation()) v.setTranslationY(t);
        else v.setTranslationX(t);
        view.onRefreshPositionChanged(this, mStatus, mIndicator);
    }

    private void animateTo(int target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        // Every slide in this stub takes a fixed 250 ms, whereas the library lets the durations
        // for closing and keeping the header or footer be set.
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
                if ((Integer) animation.getAnimatedValue() == 0 && mStatus == SR_STATUS_COMPLETE) {
                    mStatus = SR_STATUS_INIT;
                    if (mHeaderView != null) mHeaderView.onReset(SmoothRefreshLayout.this);
                    if (mFooterView != null) mFooterView.onReset(SmoothRefreshLayout.this);
                }
            }
        });
        mAnimator.start();
    }

    private class Indicator implements IIndicator {
        @Override
        public int getCurrentPos() {
            return Math.abs(mOffset);
        }

        @Override
        public int getOffsetToRefresh() {
            int s = refreshViewSize(mHeaderView);
            return s > 0 ? s : (int) (64 * getResources().getDisplayMetrics().density);
        }

        @Override
        public int getOffsetToLoadMore() {
            int s = refreshViewSize(mFooterView);
            return s > 0 ? s : (int) (64 * getResources().getDisplayMetrics().density);
        }

        @Override
        public boolean hasTouched() {
            return mDragging;
        }
    }
}
