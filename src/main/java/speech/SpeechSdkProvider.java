/*
 * Builds the recognizer configuration through RecognizerBuilder: a TokenProvider wrapping an
 * inline fetcher, the app key, intermediate results, punctuation and text normalization on, voice
 * detection off, and start and end silence limits of 3000 and 600.
 */
package speech;

import android.app.Activity;

import auth.AccessToken;
import auth.TokenCallback;
import auth.TokenFetcher;
import auth.TokenProvider;
import recognizer.RecognizerBuilder;
import recognizer.RecognizerConfig;

public class SpeechSdkProvider implements SdkProvider {
    @Override
    public RecognizerConfig build(Activity activity) {
        return RecognizerBuilder.with(activity).setTokenProvider(new TokenProvider<>(activity, new TokenFetcher() {
            @Override
            public void fetchToken(TokenCallback task) {
                // The fetcher answers at once by calling onTokenReady with a fixed AccessToken;
                // its lifetime is 1000*60*60*24 = 86,400,000 ms.
                task.onTokenReady(new AccessToken(
                        "YOUR_APP_KEY",
                        "YOUR_ACCESS_TOKEN",
                        1000 * 60 * 60 * 24L  // token有效时间，24小时
                ));
            }
        }))
                .setAppKey("YOUR_APP_KEY")
                .enableIntermediateResult(true)
                .enablePunctuation(true)
                .enableTextNormalization(true)
                .enableVoiceDetection(false)
                .setMaxStartSilence(3000L)
                .setMaxEndSilence(600L)
                .build();
    }
}
