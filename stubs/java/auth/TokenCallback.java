// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech auth).
package auth;

public interface TokenCallback {
    void onTokenReady(AccessToken token);
}
