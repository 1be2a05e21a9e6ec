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
    boolean continuous;
    boolean showTips;

    private RecognizerBuilder(Activity activity) {
        this.activity = activity;
    }

    public static RecognizerBuilder with(Activity activity) {
        return new RecognizerBuilder(activity);
    }

    public static RecognizerBuilder newBuilder(Activity activity) {
        return new RecognizerBuilder(activity);
    }

    public RecognizerBuilder setCallback(auth.TokenFetcher callback) {
        return setTokenProvider(new TokenProvider<>(activity, callback));
    }

    public RecognizerBuilder setPartialResults(boolean enable) {
        return enableIntermediateResult(enable);
    }

    public RecognizerBuilder setPunctuation(boolean enable) {
        return enablePunctuation(enable);
    }

    public RecognizerBuilder setContinuous(boolean enable) {
        this.continuous = enable;
        return this;
    }

    public RecognizerBuilder setShowTips(boolean show) {
        this.showTips = show;
        return this;
    }

    /** Silence (ms) after speech that ends the utterance. */
    public RecognizerBuilder setTimeout(int ms) {
        return setMaxEndSilence(ms);
    }

    /** Silence (ms) before any speech after which listening gives up. */
    public RecognizerBuilder setSilenceTimeout(int ms) {
        return setMaxStartSilence(ms);
    }

    public Recognizer<?> builder() {
        return new Recognizer<>(this);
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
