package app.speech;

/**
 * Access token of the speech SDK as handed out by the config server (configapi speech/getToken).
 */
public class SpeechToken {

    private final String appKey;
    private final String token;
    /** Lifetime of the token in milliseconds. */
    private final long expireMillis;
    /** When the token was received (System.currentTimeMillis). */
    private final long receivedAt;

    public SpeechToken(String appKey, String token, long expireMillis) {
        this.appKey = appKey;
        this.token = token;
        this.expireMillis = expireMillis;
        this.receivedAt = System.currentTimeMillis();
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public long getExpireMillis() {
        return expireMillis;
    }

    /** Absolute time (ms) at which the token stops being valid. */
    public long getExpiresAt() {
        return receivedAt + expireMillis;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= getExpiresAt();
    }
}
