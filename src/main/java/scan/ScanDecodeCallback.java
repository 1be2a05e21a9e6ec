package scan;

/**
 * Decodes a code from a picture the user picked in the scanner screen.
 */
public interface ScanDecodeCallback {
    /** @return the decoded text, or null when the picture holds no code */
    String callback(String photoPath);
}
