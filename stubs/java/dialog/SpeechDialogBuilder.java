// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech dialog): builds the recognizer of
// the speech input dialog; its token comes from the given provider.
package dialog;

import android.app.Activity;

import auth.TokenFetcher;
import auth.TokenProvider;
import recognizer.RecognizerBuilder;
import recognizer.RecognizerConfig;

public class SpeechDialogBuilder {
    private final Activity activity;
    private final RecognizerBuilder options;
    boolean tips;
    boolean volumeWave;
    boolean continuous;
    int tipDelay;

    private SpeechDialogBuilder(Activity activity) {
        this.activity = activity;
        this.options = RecognizerBuilder.with(activity);
    }

    public static SpeechDialogBuilder with(Activity activity) {
        return new SpeechDialogBuilder(activity);
    }

    public SpeechDialogBuilder setTokenProvider(TokenFetcher provider) {
        options.setTokenProvider(new TokenProvider<>(activity, provider));
        return this;
    }

    public SpeechDialogBuilder enableTips(boolean enable) {
        this.tips = enable;
        return this;
    }

    public SpeechDialogBuilder enablePunctuation(boolean enable) {
        options.enablePunctuation(enable);
        return this;
    }

    public SpeechDialogBuilder enableVolumeWave(boolean enable) {
        this.volumeWave = enable;
        return this;
    }

    public SpeechDialogBuilder enableContinuous(boolean enable) {
        this.continuous = enable;
        return this;
    }

    /** Silence (ms) after speech that ends the utterance. */
    public SpeechDialogBuilder speechTimeout(int ms) {
        options.setMaxEndSilence(ms);
        return this;
    }

    /** Delay (ms) before the speaking tip shows. */
    public SpeechDialogBuilder tipDelay(int ms) {
        this.tipDelay = ms;
        return this;
    }

    public RecognizerConfig build() {
        return options.build();
    }
}
