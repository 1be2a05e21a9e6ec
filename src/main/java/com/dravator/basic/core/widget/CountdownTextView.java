package com.dravator.basic.core.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.advert.DateUtil;

/**
 * Text that counts down to a start time ("yyyy-MM-dd HH:mm:ss"): the listener gets the remaining
 * whole seconds every second and hears when the time is reached. The countdown stops when the
 * view leaves the window.
 */
public class CountdownTextView extends AppCompatTextView {

    public interface CountdownListener {
        /**
         * @param secondsUntilFinished remaining whole seconds
         * @param targetTime           the target time in epoch millis
         */
        void onTick(long secondsUntilFinished, long targetTime);

        void onFinish();
    }

    private String targetTime;
    private CountdownListener listener;
    private CountDownTimer timer;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView setTargetTime(String targetTime) {
        this.targetTime = targetTime;
        return this;
    }

    public CountdownTextView setListener(CountdownListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        cancel();
        final long target = DateUtil.parseTime(targetTime);
        long remain = DateUtil.parseRemainMillis(targetTime);
        if (remain <= 0) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        timer = new CountDownTimer(remain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick((millisUntilFinished + 999) / 1000, target);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
