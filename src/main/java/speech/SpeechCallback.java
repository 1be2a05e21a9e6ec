package speech;

import android.app.Activity;

import auth.TokenCallback;
import auth.TokenFetcher;

/**
 * Token source of a search screen's recognizer: each time the recognizer needs a token, the
 * screen's listener receives a {@link SpeechResult} to answer.
 */
public class SpeechCallback implements TokenFetcher {
    // The activity names the screen the recognizer serves; the token itself comes from the listener.
    private final OnTokenRequest listener;

    public SpeechCallback(Activity activity, OnTokenRequest listener) {
        this.listener = listener;
    }

    @Override
    public void fetchToken(TokenCallback task) {
        listener.onTokenRequest(new SpeechResult(task));
    }

    public interface OnTokenRequest {
        void onTokenRequest(SpeechResult result);
    }
}
