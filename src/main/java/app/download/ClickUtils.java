package app.download;

/**
 * Debounce for clicks: a click within the interval after the last accepted one is "fast".
 */
public class ClickUtils {
    public static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick(int intervalMs) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return isFastClick(MIN_CLICK_DELAY_TIME);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick(MIN_CLICK_DELAY_TIME);
    }
}
