/*
 * Converts a raw token response body into an StsToken.
 */
package app.oss;

public interface TokenDecoder {
    /**
     * Returning null makes getFederationToken() fail with ClientException.
     */
    StsToken decode(String json);
}
