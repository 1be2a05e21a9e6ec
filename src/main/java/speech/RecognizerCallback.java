package speech;

import android.app.Activity;

/**
 * Token source of the smart robot's recognizer; the same contract as {@link SpeechCallback}.
 */
public class RecognizerCallback extends SpeechCallback {
    public RecognizerCallback(Activity activity, OnTokenRequest listener) {
        super(activity, listener);
    }
}
