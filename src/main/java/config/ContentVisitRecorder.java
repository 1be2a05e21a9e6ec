package config;

import android.app.Activity;
import android.text.TextUtils;

import app.advert.HistoryCache;

/**
 * Remembers that a content was opened, so lists show its title as read.
 */
public final class ContentVisitRecorder {

    private ContentVisitRecorder() {
    }

    public static void record(Activity activity, String contentId) {
        if (activity == null || TextUtils.isEmpty(contentId)) {
            return;
        }
        HistoryCache.getInstance().addId(contentId);
    }
}
