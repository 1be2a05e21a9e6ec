package app.advert;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;

import java.io.IOException;

import app.api.ApiService;
import app.api.NetworkCalls;
import app.download.AppContext;
import app.http.HttpClient;
import app.repository.LocalDataCache;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;

/**
 * Channel lists: read from the channel JSON file (params.jsonPath) or from the channel-list API
 * (by code / pid), cached in LocalDataCache under the params' key. With useCache a cached list is
 * returned without a request; a failed request falls back to the cached list.
 */
public final class ChannelListManager {

    /** Result of loadChannelListAsync, on the main thread; a failure gives a result with no list. */
    public interface ChannelListCallback {
        void onChannelListLoaded(ChannelListResult result);
    }

    /** Version data of the first channel, fetched at start and used once by its first refresh. */
    private static volatile NewsVersionResponse newsVersion;

    private ChannelListManager() {
    }

    public static NewsVersionResponse getNewsVersion() {
        return newsVersion;
    }

    public static void setNewsVersion(NewsVersionResponse version) {
        newsVersion = version;
    }

    /** Loads the channel list when subscribed; errors when neither the request nor the cache has one. */
    public static Observable<ChannelListResult> loadChannelList(Context context, ChannelListParams params) {
        return Observable.fromCallable(() -> fetchChannelList(context, params));
    }

    /**
     * The channel with this alias (code), built from its channel list: id, type and sub-channels.
     */
    public static Observable<ChannelBean> fetchChannelInfo(String alias) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(alias);
        return loadChannelList(AppContext.getContext(), params).map(result -> {
            ChannelBean channel = new ChannelBean();
            channel.setId(result.getId());
            channel.setAlias(alias);
            channel.setChannelType(result.getChannelType());
            channel.setSubChannelList(result.getList());
            return channel;
        });
    }

    /**
     * The name of the channel with this id in the cached root channel list (sub-channels
     * included), shown on feed cards as the channel the item leads to; null when it is not there.
     */
    public static String getGuideValue(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        ChannelListResult cached = new LocalDataCache(AppContext.getContext()).getChannelList(new ChannelListParams());
        return cached == null ? null : findChannelName(cached.getList(), channelId);
    }

    private static String findChannelName(java.util.List<ChannelBean> channels, String channelId) {
        if (channels == null) {
            return null;
        }
        for (ChannelBean channel : channels) {
            if (channel == null) {
                continue;
            }
            if (TextUtils.equals(channelId, channel.getId())) {
                return channel.getName();
            }
            String name = findChannelName(channel.getSubChannelList(), channelId);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /**
     * At start: loads the site's root channel list in the background, so the home tabs find it in
     * the cache (a failed request keeps the cached list).
     */
    public static void initChannelList(Context context) {
        loadChannelListAsync(context.getApplicationContext(), new ChannelListParams());
    }

    /**
     * At start: reads the theme again (a completely downloaded new theme, else the last one, else
     * the bundled apptpl.json), whose guide settings (isOpenGuide, guidePageImg) decide the guide.
     */
    public static void loadGuideConfig() {
        AppThemeInstance.getInstance().initAppTheme();
    }

    public static void loadChannelListAsync(Context context, ChannelListParams params) {
        loadChannelListAsync(context, params, null);
    }

    public static void loadChannelListAsync(Context context, ChannelListParams params, ChannelListCallback callback) {
        loadChannelList(context, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onChannelListLoaded(result);
                    }
                }, throwable -> {
                    if (callback != null) {
                        ChannelListResult failed = new ChannelListResult();
                        failed._success = false;
                        failed._response = throwable.getMessage();
                        callback.onChannelListLoaded(failed);
                    }
                });
    }

    private static ChannelListResult fetchChannelList(Context context, ChannelListParams params) throws IOException {
        LocalDataCache cache = new LocalDataCache(context);
        if (params.getUseCache()) {
            ChannelListResult cached = cache.getChannelList(params);
            if (cached != null && cached.getList() != null) {
                return cached;
            }
        }
        ApiService api = HttpClient.getInstance().createService(ApiService.class);
        Call<ChannelListResult> call = TextUtils.isEmpty(params.getJsonPath())
                ? api.getChannelList(params.getMapNotNull())
                : api.fetchChannelList(params.getJsonPath());
        ChannelListResult result = NetworkCalls.executeCall(ChannelListResult.class, call);
        if (result != null && result.isSuccess()) {
            cache.saveChannelList(params, result);
            return result;
        }
        ChannelListResult cached = cache.getChannelList(params);
        if (cached != null) {
            return cached;
        }
        String reason = result == null ? null : (TextUtils.isEmpty(result.getMsg()) ? result._response : result.getMsg());
        throw new IOException(TextUtils.isEmpty(reason) ? "channel list not loaded" : reason);
    }
}
