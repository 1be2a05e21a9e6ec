/*
 * A bottom-anchored dialog that turns press, slide and release on the speech button into
 * recognizer start, cancel and stop calls. The state field moves from idle to recording, can
 * toggle between recording and the cancel hint, and then goes back to idle or on to recognizing.
 * Errors set it to error. Subclasses supply the layout and draw each state through the show and
 * loading hooks. The recognizer is built from the SdkProvider on the first press and reused until
 * release(). Failures reported through RecognizeCallback come back into showError.
 */
package speech;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeCallback;

import recognizer.RecognizerConfig;

/**
 * Hold-to-talk voice board: pressing the speech button starts a recognition session, sliding above the
 * touch area turns the release into a cancel, releasing inside finishes the utterance and waits for the
 * final result. The recognizer comes from the {@link SdkProvider} set by the host.
 */
public abstract class BaseVoiceDialog extends Dialog implements View.OnTouchListener, RecognizeCallback {

    /**
     * Values of state. onTouch acts only on recording and cancel-hint. In any other state, a
     * release of the button changes nothing.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 1;
    public static final int STATE_CANCEL_HINT = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_RECOGNIZING = 4;

    public interface OnResultListener {
        void onResult(String result);
    }

    /**
     * Used for the microphone permission check and as the start point when searching for the
     * hosting activity.
     */
    public final Context context;
    public int state = STATE_IDLE;
    public OnResultListener resultListener;
    public Animation loadingAnimation;
    public SdkProvider sdkProvider;
    /**
     * Built lazily in startListening, reused across presses, and nulled only by release().
     * dismiss() keeps it.
     */
    public RecognizerConfig recognizer;

    public BaseVoiceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public abstract void showRecording();

    public abstract void startLoading();

    public abstract void stopLoading();

    public abstract int getTouchAreaTop();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void applyErrorStyle();

    public abstract void showNetworkError();

    public abstract void showMicrophoneUnavailable();

    public abstract void showNotRecognized();

    public abstract void showIdle();

    public abstract void showCancelHint();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so that subclasses can look up their views. showIdle
        // runs last, so a newly shown board starts in the idle look.
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            // The window is pinned to the bottom edge, full width, with height taken from the
            // layout.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
        initListener();
        showIdle();
    }

    /**
     * This and setOnTextListener write the same field, so whichever is called last wins.
     */
    public void setOnResultListener(OnResultListener listener) {
        this.resultListener = listener;
    }

    public void setOnTextListener(OnResultListener listener) {
        this.resultListener = listener;
    }

    public void setSdkProvider(SdkProvider provider) {
        this.sdkProvider = provider;
    }

    public void setProvider(SdkProvider provider) {
        setSdkProvider(provider);
    }

    /**
     * Closing the board cancels a running recognition but keeps the recognizer for the next show.
     * Use release() to dispose of it.
     */
    @Override
    public void dismiss() {
        stopListening();
        super.dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startListening();
                return true;
            case MotionEvent.ACTION_MOVE:
                // rawY and getTouchAreaTop must both be screen coordinates. With a top of 1500, a
                // finger at rawY 1400 shows the cancel hint, and moving back to 1600 returns to
                // recording.
                if (state == STATE_RECORDING && event.getRawY() < getTouchAreaTop()) {
                    state = STATE_CANCEL_HINT;
                    showCancelHint();
                } else if (state == STATE_CANCEL_HINT && event.getRawY() >= getTouchAreaTop()) {
                    showRecording();
                    state = STATE_RECORDING;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL means the system took the gesture, so the session is cancelled
                // whatever the state. A release while the cancel hint is showing is also a cancel.
                if (state == STATE_CANCEL_HINT || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    cancelListening();
                } else if (state == STATE_RECORDING) {
                    state = STATE_RECOGNIZING;
                    if (recognizer != null) {
                        recognizer.stop();
                    }
                    startLoading();
                }
                return true;
            default:
                // Other actions, such as extra pointers, are not consumed.
                return false;
        }
    }

    public void startListening() {
        // Without RECORD_AUDIO this press only requests the permission, with request code 0, and
        // shows the microphone error. Recording begins only on a later press after the permission
        // is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Activity activity = findActivity();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
            showError(ERROR_MICROPHONE);
            return;
        }
        // The recording look is shown first. If no recognizer can be built, showError replaces it
        // straight away.
        showRecording();
        state = STATE_RECORDING;
        if (recognizer == null && sdkProvider != null) {
            // findActivity may return null, and that null is passed to the provider as it is.
            recognizer = sdkProvider.build(findActivity());
        }
        if (recognizer == null) {
            showError(ERROR_SERVICE_UNAVAILABLE);
            return;
        }
        // This dialog is passed as the RecognizeCallback, so recognizer failures come back to
        // onTaskFailed.
        recognizer.start(this);
    }

    public void cancelListening() {
        if (recognizer != null) {
            recognizer.cancel();
        }
        stopLoading();
        state = STATE_IDLE;
        showIdle();
    }

    public void stopListening() {
        // Only a running recognizer is cancelled, so dismissing an idle board does not touch the
        // recognizer.
        if (recognizer != null && recognizer.isRunning()) {
            recognizer.cancel();
        }
        stopLoading();
    }

    public void stop() {
        stopListening();
    }

    /**
     * Disposes of the recognizer so the next startListening builds a fresh one. super.dismiss is
     * called directly because stopListening would find nothing left to stop.
     */
    public void release() {
        if (recognizer != null) {
            recognizer.release();
            recognizer = null;
        }
        stopLoading();
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void showError(int errorCode) {
        stopLoading();
        state = STATE_ERROR;
        applyErrorStyle();
        // Microphone and no-speech codes get their own messages. Every other code, including the
        // service-unavailable error raised in startListening, shows the network error.
        if (errorCode == ERROR_MICROPHONE) {
            showMicrophoneUnavailable();
        } else if (errorCode == ERROR_NO_SPEECH) {
            showNotRecognized();
        } else {
            showNetworkError();
        }
    }

    @Override
    public void onTaskFailed(int errorCode, String message) {
        showError(errorCode);
    }

    /**
     * Unwraps the ContextWrapper chain until an Activity appears. If there is none, it falls back
     * to the dialog's owner activity, which may be null.
     */
    private Activity findActivity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return getOwnerActivity();
    }
}
