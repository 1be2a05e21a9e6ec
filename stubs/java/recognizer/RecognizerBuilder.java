// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech recognizer): builds a RecognizerConfig.
package recognizer;

import android.app.Activity;

import auth.TokenProvider;

public class RecognizerBuilder {
    final Activity activity;
    TokenProvider<?> tokenProvider;
    String appKey;
    boolean intermediateResult;
    boolean punctuation;
    boolean textNormalization;
    boolean voiceDetection;
    long maxStartSilence;
    long maxEndSilence;

    private RecognizerBuilder(Activity activity) {
        this.activity = activity;
    }

    public static RecognizerBuilder with(Activity activity) {
        return new RecognizerBuilder(activity);
    }

    public RecognizerBuilder setTokenProvider(TokenProvider<?> tokenProvider) {
        this.tokenProvider = tokenProvider;
        return this;
    }

    public RecognizerBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public RecognizerBuilder enableIntermediateResult(boolean enable) {
        this.intermediateResult = enable;
        return this;
    }

    public RecognizerBuilder enablePunctuation(boolean enable) {
        this.punctuation = enable;
        return this;
    }

    public RecognizerBuilder enableTextNormalization(boolean enable) {
        this.textNormalization = enable;
        return this;
    }

    public RecognizerBuilder enableVoiceDetection(boolean enable) {
        this.voiceDetection = enable;
        return this;
    }

    public RecognizerBuilder setMaxStartSilence(long ms) {
        this.maxStartSilence = ms;
        return this;
    }

    public RecognizerBuilder setMaxEndSilence(long ms) {
        this.maxEndSilence = ms;
        return this;
    }

    public RecognizerConfig build() {
        return new RecognizerConfig(this);
    }
}
