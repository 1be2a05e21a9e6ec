/*
 * Static wrappers over android.util.Log: one-argument forms log under TAG and two-argument forms
 * under the caller's tag, at debug, info or error level. All but the four-number debug pass the
 * message through String.valueOf, so a null message is logged as the text "null".
 */
package app.download;

import android.util.Log;

/**
 * Static logger over android.util.Log; the tag defaults to "Logger2".
 */
public class Logger2 {
    public static final String TAG = "Logger2";

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Joins the message and the three numbers with single spaces, e.g. ("seek", 40, 0, 100) logs
     * "seek 40 0 100".
     */
    public static void debug(String message, int percent, int beginPos, int endPos) {
        Log.d(TAG, message + " " + percent + " " + beginPos + " " + endPos);
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
