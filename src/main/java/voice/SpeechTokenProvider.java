package voice;

import android.app.Activity;

import auth.TokenFetcher;

/**
 * Token source of the classified-search speech dialog: each time the recognizer needs a token, the
 * listener receives a {@link TokenCallback} to answer.
 */
public class SpeechTokenProvider implements TokenFetcher {
    // The activity names the screen the recognizer serves; the token itself comes from the listener.
    private final OnTokenRequest listener;

    public SpeechTokenProvider(Activity activity, OnTokenRequest listener) {
        this.listener = listener;
    }

    @Override
    public void fetchToken(auth.TokenCallback task) {
        listener.onTokenRequest(new TokenCallback(task));
    }

    public interface OnTokenRequest {
        void onTokenRequest(TokenCallback callback);
    }
}
