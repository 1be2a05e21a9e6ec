// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech auth): an access token with its lifetime.
package auth;

/** A token for the recognition service, valid for ttlMs from its creation. */
public class AccessToken {
    private final String appKey;
    private final String token;
    private final long expiresAt;

    public AccessToken(String appKey, String token, long ttlMs) {
        this.appKey = appKey;
        this.token = token;
        this.expiresAt = System.currentTimeMillis() + ttlMs;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
