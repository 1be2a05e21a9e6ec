package voice;

import speech.SpeechResult;

/**
 * A token request of the classified-search speech dialog; the same contract as {@link SpeechResult}.
 */
public class TokenCallback extends SpeechResult {
    public TokenCallback(auth.TokenCallback task) {
        super(task);
    }
}
