package app.statistics;

import android.content.Context;

import app.download.Logger2;

/**
 * Entry of the analytics SDK (the decompiler gave it a view model's name): start with the app key
 * and channel, the distribution channel, and the notification-click event. No analytics SDK is
 * built in here: the values are kept and the events are written to the log when logging is on.
 */
public final class TopicViewModel {

    private static final String TAG = "Analytics";

    private static String appKey = "";
    private static String channel = "";

    private TopicViewModel() {
    }

    public static void init(Context context, String key, String channelValue) {
        appKey = key == null ? "" : key;
        channel = channelValue == null ? "" : channelValue;
    }

    public static void setChannel(String channelValue) {
        channel = channelValue == null ? "" : channelValue;
    }

    public static String getChannel() {
        return channel;
    }

    /** A push notification was tapped (opened = the app was opened by it). */
    public static void trackNotifyClick(boolean opened, String id, String title) {
        if (PostImageListAdapter.isLogEnabled()) {
            Logger2.log(TAG, "notify click opened=" + opened + " id=" + id + " title=" + title
                    + " user=" + PostImageListAdapter.getUserId() + " channel=" + channel);
        }
    }
}
