/*
 * Hashes text to the MD5 of its UTF-8 bytes, hex-encoded by HexUtils; null is hashed as the empty
 * string, and a missing MD5 algorithm becomes an IllegalStateException.
 */
package app.download;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signature hash: lower-case hex MD5 of the UTF-8 text.
 */
public class SignatureHasher {

    public static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return HexUtils.encode(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
