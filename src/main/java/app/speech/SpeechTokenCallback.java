package app.speech;

/**
 * Receives the speech SDK token loaded by {@link app.ui.SpeechTokenLoader#loadSpeechToken}.
 */
public interface SpeechTokenCallback {
    void onTokenLoaded(SpeechToken token);
}
