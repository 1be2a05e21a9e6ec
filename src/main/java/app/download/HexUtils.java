/*
 * Converts between hex text and byte arrays, two hex digits per byte.
 */
package app.download;

/**
 * Hex string to bytes and back.
 */
public class HexUtils {

    public static byte[] decode(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.trim();
        // An odd trailing digit is dropped, so "abc" decodes to one byte; non-hex digits throw
        // NumberFormatException.
        int len = s.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff makes negative bytes print as two lowercase digits, so -1 gives
            // "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
