package voice;

import android.app.Activity;

import speech.SpeechCallback;

/**
 * Token source of the hot-search speech popup; the same contract as {@link SpeechCallback}.
 */
public class SpeechListener extends SpeechCallback {
    public SpeechListener(Activity activity, OnTokenRequest listener) {
        super(activity, listener);
    }
}
