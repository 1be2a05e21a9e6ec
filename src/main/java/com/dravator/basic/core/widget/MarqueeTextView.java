package com.dravator.basic.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls once from its start to its end when it is wider than the view (a
 * headline ticker). The listener hears when a pass starts and when it is over; text that fits is
 * shown still for a pause that counts as one pass.
 */
public class MarqueeTextView extends AppCompatTextView {

    /**
     * Pass callbacks. The view calls onMarqueeStart / onMarqueeEnd; listeners may implement those
     * or the older names onScrollRestart / onScrollFinished, which they reach by default.
     */
    public interface MarqueeTextViewListener {
        default void onMarqueeStart() {
            onScrollRestart();
        }

        default void onMarqueeEnd() {
            onScrollFinished();
        }

        default void onScrollRestart() {
        }

        default void onScrollFinished() {
        }
    }

    /** Scroll speed in dp per second. */
    private static final float SPEED_DP = 40f;
    /** How long text that needs no scrolling (and the start of a scroll) stays still. */
    private static final long PAUSE_MS = 2000;

    private MarqueeTextViewListener listener;
    private ValueAnimator animator;
    private final Runnable pass = this::runPass;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(null);
        setHorizontallyScrolling(true);
    }

    public void setOnMarqueeListener(MarqueeTextViewListener listener) {
        this.listener = listener;
    }

    /** Starts one pass once the view is laid out. */
    public void startMarquee() {
        stopMarquee();
        post(pass);
    }

    public void stopMarquee() {
        removeCallbacks(pass);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        setScrollX(0);
    }

    private void runPass() {
        CharSequence text = getText();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float textWidth = TextUtils.isEmpty(text) ? 0 : getPaint().measureText(text.toString());
        int distance = (int) Math.ceil(textWidth - available);
        if (listener != null) {
            listener.onMarqueeStart();
        }
        float pxPerSecond = SPEED_DP * getResources().getDisplayMetrics().density;
        long duration = distance > 0 ? (long) (distance * 1000 / pxPerSecond) : 0;
        animator = ValueAnimator.ofInt(0, Math.max(0, distance));
        animator.setStartDelay(PAUSE_MS);
        animator.setDuration(duration > 0 ? duration : 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> setScrollX((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (listener != null) {
                    listener.onMarqueeEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMarquee();
        super.onDetachedFromWindow();
    }
}
