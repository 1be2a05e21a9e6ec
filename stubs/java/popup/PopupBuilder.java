// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech popup): builds the speech popup's
// recognizer; its token comes from the given listener.
package popup;

import android.app.Activity;

import auth.TokenFetcher;
import auth.TokenProvider;
import recognizer.RecognizerBuilder;

public class PopupBuilder {
    private final Activity activity;
    private final RecognizerBuilder options;
    boolean shadow;
    boolean darkStatusBar;
    boolean passThroughModal;
    boolean touchThrough;

    private PopupBuilder(Activity activity) {
        this.activity = activity;
        this.options = RecognizerBuilder.with(activity);
    }

    public static PopupBuilder create(Activity activity) {
        return new PopupBuilder(activity);
    }

    public PopupBuilder speechListener(TokenFetcher listener) {
        options.setTokenProvider(new TokenProvider<>(activity, listener));
        return this;
    }

    public PopupBuilder enableShadow(boolean enable) {
        this.shadow = enable;
        return this;
    }

    public PopupBuilder darkStatusBar(boolean dark) {
        this.darkStatusBar = dark;
        return this;
    }

    public PopupBuilder usePassThroughModal(boolean use) {
        this.passThroughModal = use;
        return this;
    }

    public PopupBuilder isTouchThrough(boolean touchThrough) {
        this.touchThrough = touchThrough;
        return this;
    }

    /** Silence (ms) after speech that ends the utterance. */
    public PopupBuilder timeout(long ms) {
        options.setMaxEndSilence(ms);
        return this;
    }

    /** Silence (ms) before any speech after which listening gives up. */
    public PopupBuilder delay(long ms) {
        options.setMaxStartSilence(ms);
        return this;
    }

    public PopupView build() {
        return new PopupView(options);
    }
}
