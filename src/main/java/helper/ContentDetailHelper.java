package helper;

import android.app.Activity;
import android.text.TextUtils;

import analytics.AnalyticsTracker;

/**
 * Records that a content detail page was opened (a content view in the statistics).
 */
public final class ContentDetailHelper {

    private ContentDetailHelper() {
    }

    public static void onOpen(Activity activity, String contentId) {
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        AnalyticsTracker.getInstance().trackContentView(contentId, null, null, null);
    }
}
