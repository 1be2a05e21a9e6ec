package app.download;

import com.shuyu.gsyvideoplayer.utils.Debuger;

/**
 * One-time set-up of the video player library when the main screen starts (the decompiler gave it
 * an adapter's name): the player's debug log stays off.
 */
public final class BaseVideoAdapter {

    private static boolean initialized;

    private BaseVideoAdapter() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        Debuger.disable();
    }
}
