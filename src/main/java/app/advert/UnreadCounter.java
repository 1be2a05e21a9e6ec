package app.advert;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The unread-message count shown as a badge (main tab bar, media tabs). Setting a new count posts
 * an UnreadEvent so shown badges update.
 */
public final class UnreadCounter {

    private static volatile String unreadCount = "";

    private UnreadCounter() {
    }

    /** The count as badge text; "" when there is nothing unread. */
    public static String getUnreadCount() {
        return unreadCount;
    }

    public static void setUnreadCount(String count) {
        String value = count == null ? "" : count;
        if (TextUtils.equals(value, unreadCount)) {
            return;
        }
        unreadCount = value;
        EventBus.getDefault().post(new UnreadEvent(value));
    }

    /** Posted when the unread count changes. */
    public static class UnreadEvent {

        private final String count;

        public UnreadEvent(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }
    }
}
