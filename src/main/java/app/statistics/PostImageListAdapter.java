package app.statistics;

/**
 * Settings of the analytics SDK (the decompiler gave it an adapter's name): logging, remote
 * configuration, the signing values and the user the events are reported for. No analytics SDK is
 * built in here, so the settings are only kept.
 */
public final class PostImageListAdapter {

    public static String extraValue = "";
    public static String reservedText = "";
    public static String backupReservedText = "";

    private static boolean logEnabled;
    private static boolean configEnabled;
    private static String userId = "";

    private PostImageListAdapter() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setConfigEnabled(boolean enabled) {
        configEnabled = enabled;
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static String getUserId() {
        return userId;
    }
}
