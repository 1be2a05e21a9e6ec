// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech recognizer): builds a SpeechConfig
// whose token comes from the given fetcher.
package recognizer;

import android.app.Activity;

import auth.TokenFetcher;
import auth.TokenProvider;

public class SpeechConfigBuilder {
    private final Activity activity;
    private final RecognizerBuilder options;
    boolean autoStart;
    boolean continuous;
    boolean showDialog;

    private SpeechConfigBuilder(Activity activity) {
        this.activity = activity;
        this.options = RecognizerBuilder.with(activity);
    }

    public static SpeechConfigBuilder with(Activity activity) {
        return new SpeechConfigBuilder(activity);
    }

    public SpeechConfigBuilder setCallback(TokenFetcher callback) {
        options.setTokenProvider(new TokenProvider<>(activity, callback));
        return this;
    }

    public SpeechConfigBuilder setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public SpeechConfigBuilder setContinuous(boolean continuous) {
        this.continuous = continuous;
        return this;
    }

    public SpeechConfigBuilder setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public SpeechConfigBuilder setShowPunctuation(boolean show) {
        options.enablePunctuation(show);
        return this;
    }

    public SpeechConfigBuilder setEndSilenceMillis(long ms) {
        options.setMaxEndSilence(ms);
        return this;
    }

    public SpeechConfigBuilder setStartSilenceMillis(long ms) {
        options.setMaxStartSilence(ms);
        return this;
    }

    public SpeechConfig build() {
        return new SpeechConfig(options);
    }
}
