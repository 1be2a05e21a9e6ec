// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech auth).
package auth;

/** Fetches a fresh token and hands it to the callback. */
public interface TokenFetcher {
    void fetchToken(TokenCallback task);
}
