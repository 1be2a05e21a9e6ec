package speech;

import app.speech.SpeechToken;
import app.speech.SpeechTokenCallback;
import auth.AccessToken;
import auth.TokenCallback;

/**
 * A token request of the recognizer: when the token has been loaded it is handed on to the
 * recognizer that asked for it.
 */
public class SpeechResult implements SpeechTokenCallback {
    private final TokenCallback task;

    public SpeechResult(TokenCallback task) {
        this.task = task;
    }

    @Override
    public void onTokenLoaded(SpeechToken token) {
        task.onTokenReady(new AccessToken(token.getAppKey(), token.getToken(), token.getExpireMillis()));
    }
}
