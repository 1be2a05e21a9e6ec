package app.ui;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.advert.AppFlags;

/**
 * News title tags: the editorial marks that the feed cards take out of the tally tags ("书记稿",
 * "市长稿", and "原创" in the primary channel build) are drawn as a tag in front of the title.
 */
public final class NewsTagUtils {

    private NewsTagUtils() {
    }

    /** The tag drawn before the item's title, or null when the item has none. */
    public static String getTitleTag(NewsItemBean item) {
        String tally = item == null ? null : item.getTally();
        if (TextUtils.isEmpty(tally)) {
            return null;
        }
        for (String tag : tally.split(",")) {
            String name = tag.trim();
            if ("书记稿".equals(name) || "市长稿".equals(name)
                || (AppFlags.isChannelPrimary() && "原创".equals(name))) {
                return name;
            }
        }
        return null;
    }
}
