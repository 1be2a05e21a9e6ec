package app.download;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signature of a request body: lower-case hex MD5 of the bytes (as {@link SignatureHasher}), with
 * the key, when one is given, appended to the bytes before hashing.
 */
public class SignUtils {

    public static String sign(byte[] data, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (data != null) {
                md.update(data);
            }
            if (key != null) {
                md.update(key.getBytes(StandardCharsets.UTF_8));
            }
            return HexUtils.encode(md.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
