package util;

import android.net.Uri;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File names for saved images (from their URL) and the hash the signature check compares.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /** SHA-1 of the text, as lower-case hex. */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stable file name (no extension) for the resource at the URL. */
    public static String fromUrl(String url) {
        return hash(url == null ? "" : url);
    }

    public static String toFileName(String url) {
        return fromUrl(url);
    }

    /** The last path segment of the URL without its extension, or the URL's hash when it has none. */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return fromUrl(url);
        }
        String segment = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(segment)) {
            return fromUrl(url);
        }
        int dot = segment.lastIndexOf('.');
        return dot > 0 ? segment.substring(0, dot) : segment;
    }
}
