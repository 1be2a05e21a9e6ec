package app.ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.advert.AppFlags;
import app.advert.NewsParser;
import app.advert.RxLifecycleUtils;
import app.api.NewsApi;
import app.http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    /** The news of a channel (by alias) from its list JSON file. */
    public static Observable<NewsContentResult> fetchChannelNews(String channelAlias) {
        return HttpClient.getInstance().createService(NewsApi.class)
                .getChannelListJson(String.format("https://portal.example/json/channel/%s/list.json", channelAlias))
                .map(NewsParser::parse);
    }

    /**
     * Loads the news of a channel for a page of the fragment; the callback runs on the main thread
     * while the fragment lives. A failed load calls nothing.
     */
    public static void loadChannelNews(Fragment fragment, String channelAlias, Function1<NewsContentResult, Unit> callback) {
        fetchChannelNews(channelAlias)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<NewsContentResult>bindViewWithFragment(null, fragment))
                .subscribe(callback::invoke, error -> {
                });
    }
}
