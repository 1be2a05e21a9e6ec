package tracking;

import android.app.Activity;
import android.text.TextUtils;

import analytics.AnalyticsTracker;

/**
 * Reports that a content's video started playing (a play in the statistics).
 */
public final class VideoPlayReporter {

    private VideoPlayReporter() {
    }

    public static void reportPlay(Activity activity, String contentId) {
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        AnalyticsTracker.getInstance().trackVideoPlay(true, contentId, null, null, null, null);
    }
}
