/*
 * Turns a carousel result into two parallel lists in list order: picture addresses and titles.
 */
package utils;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture addresses and titles of a carousel's items, in order.
 */
public final class CarouselUtils {

    private CarouselUtils() {
    }

    /**
     * Returns an empty list, never null, when the result or its list is missing. Null items are
     * skipped here and in getTitles alike, so index i of both lists names the same item.
     */
    public static List<String> getImageUrls(NewsContentResult result) {
        List<String> urls = new ArrayList<>();
        if (result != null && result.getList() != null) {
            for (NewsItemBean item : result.getList()) {
                if (item != null) {
                    // carouselImgUrl is used when it is non-empty; otherwise carouselImg is used,
                    // even if that is empty too.
                    urls.add(TextUtils.isEmpty(item.getCarouselImgUrl()) ? item.getCarouselImg() : item.getCarouselImgUrl());
                }
            }
        }
        return urls;
    }

    public static List<String> getTitles(NewsContentResult result) {
        List<String> titles = new ArrayList<>();
        if (result != null && result.getList() != null) {
            for (NewsItemBean item : result.getList()) {
                if (item != null) {
                    titles.add(item.getTitle());
                }
            }
        }
        return titles;
    }
}
