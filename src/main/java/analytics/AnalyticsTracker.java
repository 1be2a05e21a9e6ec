/*
 * Holds one lazily built instance that every caller shares. Each public track method builds an
 * ordered attribute map and passes it to report, which adds the user id, the current channel and
 * the time since app start, then writes the event to the debug log. report drops the event while
 * the tracker is disabled or before init has stored the Application. For complete events, init
 * runs first and onAppStart then starts the clock; setUserIdProvider and onChannelSelected add
 * context to every later event.
 */
package analytics;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.UserIdProvider;

/**
 * Analytics facade: every page view, click and interaction of the app is reported here as a named
 * event with its attributes. Nothing is reported until {@link #init(Application)} has run, nor
 * while the tracker is disabled.
 */
public class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";
    /**
     * volatile makes the double-checked locking in getInstance publish the fully built object to
     * other threads.
     */
    private static volatile AnalyticsTracker instance;

    private Application application;
    /**
     * Starts true, so events go out as soon as init has run unless setEnabled(false) is called.
     */
    private boolean enabled = true;
    private boolean floatWindowVisible;
    private UserIdProvider userIdProvider;
    /**
     * Set by onChannelSelected and stays set; report copies it into events that carry no
     * channelName.
     */
    private String currentChannel;
    /**
     * Zero until onAppStart runs; report adds sinceStart only once it is positive.
     */
    private long appStartTime;

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    public static AnalyticsTracker instance() {
        return getInstance();
    }

    public void init(Application application) {
        this.application = application;
    }

    public void onAppStart() {
        // The clock is set before reporting, so app_start itself carries a sinceStart near 0.
        appStartTime = System.currentTimeMillis();
        report("app_start", attrs());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUserIdProvider(UserIdProvider provider) {
        this.userIdProvider = provider;
    }

    /** Shows or hides the tracker's floating debug window; remembered for the next page event. */
    public void setFloatWindow(boolean visible) {
        this.floatWindowVisible = visible;
    }

    public void trackPage(boolean visible, String pageName) {
        report(visible ? "page_start" : "page_end", attrs("page", pageName));
    }

    public void trackPageView(boolean visible, String id, String title, String url, String channelId, String channelName) {
        trackPageView(visible, id, title, url, channelId, channelName, null);
    }

    public void trackPageView(boolean visible, String id, String title, String url, String channelId, String channelName, String extra) {
        // content returns a new map on each call, so the extra key added here reaches this event
        // only.
        Map<String, String> a = content(id, title, url, channelId, channelName);
        if (!TextUtils.isEmpty(extra)) {
            a.put("extra", extra);
        }
        report(visible ? "content_page_start" : "content_page_end", a);
    }

    public void trackNewsClick(String id, String title, String channelId, String channelName) {
        report("news_click", content(id, title, null, channelId, channelName));
    }

    public void trackContentView(String id, String title, String channelId, String channelName) {
        report("content_view", content(id, title, null, channelId, channelName));
    }

    public void trackItem(String id, String name) {
        report("item_click", attrs("id", id, "name", name));
    }

    public void trackCarouselClick(String id, String title, String channelId, String channelName) {
        report("carousel_click", content(id, title, null, channelId, channelName));
    }

    public void trackCollect(boolean collect, String id, String title, String url, String channelId, String channelName) {
        report(collect ? "collect" : "collect_cancel", content(id, title, url, channelId, channelName));
    }

    public void trackPraise(String id, String title, String url, String channelId, String channelName) {
        report("praise", content(id, title, url, channelId, channelName));
    }

    public void trackComment(String id, String channelId, String channelName, String title, String url) {
        trackComment(id, channelId, channelName, title, url, null);
    }

    public void trackComment(String id, String channelId, String channelName, String title, String url, String comment) {
        Map<String, String> a = content(id, title, url, channelId, channelName);
        // A null comment is left out, but an empty one is still sent, unlike extra above, which is
        // dropped when empty.
        if (comment != null) {
            a.put("comment", comment);
        }
        report("comment", a);
    }

    public void trackShare(String platform, String id, String title, String url, String channelId, String channelName) {
        Map<String, String> a = content(id, title, url, channelId, channelName);
        // platform is put directly, not through attrs, so a null platform is stored as a null
        // value instead of being skipped.
        a.put("platform", platform);
        report("share", a);
    }

    public void trackCopyLink(String id, String title, String url, String channelId, String channelName) {
        report("copy_link", content(id, title, url, channelId, channelName));
    }

    /** @param playing true when playback starts, false when it stops */
    public void trackVideoPlay(boolean playing, String id, String title, String url, String channelId, String channelName) {
        report(playing ? "video_play" : "video_stop", content(id, title, url, channelId, channelName));
    }

    /** @param completed whether the video was played to its end; seconds = time watched */
    public void trackVideoEnd(boolean completed, String id, String title, String url, String channelId, String channelName, double seconds) {
        Map<String, String> a = content(id, title, url, channelId, channelName);
        a.put("completed", String.valueOf(completed));
        // Written with String.valueOf(double), so 12.5 gives "12.5" and 30 gives "30.0".
        a.put("duration", String.valueOf(seconds));
        report("video_end", a);
    }

    public void trackSearch(String keyword) {
        report("search", attrs("keyword", keyword));
    }

    public void trackTabClick(String tabName) {
        report("tab_click", attrs("tab", tabName));
    }

    public void trackNotifyOpen(String id, String title) {
        report("notify_open", attrs("id", id, "title", title));
    }

    public void onChannelSelected(String channelName) {
        // Stored before reporting. This event has "channel" but no channelName, so report also
        // adds currentChannel, equal to the new name.
        currentChannel = channelName;
        report("channel_select", attrs("channel", channelName));
    }

    /** A content page became visible (true) or hidden (false). */
    public void onPageVisibilityChanged(boolean visible, String id, int pageType, String pageName, String channelId, String extra) {
        // Uses the same event names as trackPageView, but with pageType and page in place of title
        // and url; attrs drops any null values.
        Map<String, String> a = attrs("id", id, "pageType", String.valueOf(pageType), "page", pageName, "channelId", channelId, "extra", extra);
        report(visible ? "content_page_start" : "content_page_end", a);
    }

    private Map<String, String> content(String id, String title, String url, String channelId, String channelName) {
        // Any null argument is left out of the map, so events carry only the fields the caller
        // had.
        return attrs("id", id, "title", title, "url", url, "channelId", channelId, "channelName", channelName);
    }

    private Map<String, String> attrs(String... kv) {
        Map<String, String> map = new LinkedHashMap<>();
        // Reads key/value pairs; a trailing key without a value is ignored because i + 1 must be
        // in range. For example, attrs("a","1","b",null,"c") gives {a=1}.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                map.put(kv[i], kv[i + 1]);
            }
        }
        return map;
    }

    private void report(String event, Map<String, String> attributes) {
        // Checked first, so a disabled tracker, or one called before init, does no other work.
        if (!enabled || application == null) {
            return;
        }
        // The user id is fetched on every event, so a login or logout shows up in the next event
        // without a call here.
        if (userIdProvider != null) {
            String userId = userIdProvider.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                attributes.put("userId", userId);
            }
        }
        // Only events without their own channelName get currentChannel, so content events keep
        // their own channel.
        if (currentChannel != null && !attributes.containsKey("channelName")) {
            attributes.put("currentChannel", currentChannel);
        }
        if (appStartTime > 0) {
            // Elapsed milliseconds since onAppStart: a start at 1000 and a report at 4500 give
            // sinceStart 3500.
            attributes.put("sinceStart", String.valueOf(System.currentTimeMillis() - appStartTime));
        }
        // This log line is the only output report produces; " [float]" marks events sent while the
        // floating window flag is on.
        Log.d(TAG, event + " " + attributes + (floatWindowVisible ? " [float]" : ""));
    }
}
