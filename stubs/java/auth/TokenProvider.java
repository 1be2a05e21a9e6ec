// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech auth): caches the token and refetches it once expired.
package auth;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class TokenProvider<T extends Activity> {
    private final WeakReference<Activity> activity;
    private final TokenFetcher fetcher;
    private AccessToken cached;

    public TokenProvider(Activity activity, TokenFetcher fetcher) {
        this.activity = new WeakReference<>(activity);
        this.fetcher = fetcher;
    }

    public Activity getActivity() {
        return activity.get();
    }

    /** Answers with the cached token while it is valid, else asks the fetcher for a new one. */
    public void getToken(TokenCallback callback) {
        AccessToken token = cached;
        if (token != null && !token.isExpired()) {
            callback.onTokenReady(token);
            return;
        }
        fetcher.fetchToken(t -> {
            cached = t;
            callback.onTokenReady(t);
        });
    }
}
