/*
 * Stores app data through a DiskCache rooted in the app's external "xy_cache" directory, using
 * pairs of save and get or remove methods that must build identical keys. Keys join a fixed prefix
 * with scope values: the site id from AppThemeInstance, the current user id from UserManager or
 * the stored UserInfoBean, a channel id, or a news id. So the same call reads a different entry
 * after the site or user changes. Values are written either with putObject or as strings: Gson or
 * fastjson JSON, comma-joined lists, or numbers in decimal text. Getters that find nothing either
 * pass on what the cache or parser yields or substitute an empty string, zero, an empty map or a
 * new object.
 */
package app.repository;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache.DiskCache;
import app.download.Logger2;
import app.advert.DateUtil;
import user.UserManager;

public class LocalDataCache extends BaseManager {

    public static final String VER_UP_KEY = "_verUp";

    /**
     * Key shared by saveAppId and getAppId.
     */
    public static final String APP_ID_KEY = "app_id";

    /**
     * Key shared by saveSnapMediaId and getSnapMediaId.
     */
    public static final String SNAP_MEDIA_ID_KEY = "SNAP_MEDIA_ID";

    /**
     * Key shared by saveAdUrl and getAdUrl.
     */
    public static final String AD_URL_KEY = "ad_url";

    /**
     * Stays null if DiskCache.get threw in the constructor; every method here dereferences it
     * directly.
     */
    public DiskCache cache;

    public LocalDataCache(Context context) {
        super(context);
        try {
            // The directory is app-specific external storage; any exception is only printed, and
            // construction still completes.
            cache = DiskCache.get(context.getExternalFilesDir("xy_cache"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AppConfigBean getAppConfig() {
        return null;
    }

    public void saveAppConfig(AppConfigBean appConfigBean) {
    }

    public void saveStyleCards(NewsStyleCardParams params, NewsContentResult newsContentResult) {
        // An empty or null channel id falls back to the channel code. With id "" and code "home"
        // on site "s1", the key is "StyleCardss1home", the same key getStyleCards builds.
        String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String key = "StyleCards" + AppThemeInstance.getInstance().getSiteId2() + channelId;
        cache.putObject(key, newsContentResult);
    }

    public void saveUserInfo(UserInfoBean user) {
        String cacheKey = getUserInfoKey();
        // A null user deletes the entry instead of storing null, so getUserInfo afterwards finds
        // nothing.
        if (user == null) {
            cache.remove(cacheKey);
        } else {
            cache.putObject(cacheKey, user);
        }
    }

    public void saveStringList(String key, List<String> list) {
        String values = "";
        // A null or empty list is written as the empty string, which getStringList reads back as
        // null. The list ["a","b"] is stored as "a,b".
        if (list != null && list.size() > 0) {
            values = TextUtils.join(",", list);
        }
        cache.putString(key, values);
    }

    public void saveLongMap(Map<String, Long> map, String key) {
        // A null map is ignored, so any earlier value under the key stays in place.
        if (map != null) {
            cache.putObject(key, map);
        }
    }

    public void markCached(String key) {
        // Only the entry's presence matters as a marker; hasKey checks for it by opening the file.
        cache.putString(key, "cached");
    }

    public String getAdUrl() {
        String adUrl = cache.getString(AD_URL_KEY);
        // Both a missing and an empty value come back as "", never null.
        if (!TextUtils.isEmpty(adUrl)) {
            return adUrl;
        } else {
            return "";
        }
    }

    public AddIntegralResponse getAddIntegral(String eventCode) {
        /*设置用户id*/
        eventCode = eventCode + getUserInfo().getId();
        return cache.getObject(eventCode, AddIntegralResponse.class);
    }

    public BaseResponse3<AddIntegralHZResponse> getHzIntegral(int scenario) {
        // Scenario 3 with user id "42" gives "hz-integral-342". The entry is a Gson string written
        // by saveHzIntegral.
        String key = "hz-integral-" + scenario + getUserInfo().getId();
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose, so Gson can rebuild BaseResponse3 with its AddIntegralHZResponse data.
        Type type = new TypeToken<BaseResponse3<AddIntegralHZResponse>>(){}.getType();
        return new Gson().fromJson(cache.getString(key), type);
    }

    public String getAppId() {
        return cache.getString(APP_ID_KEY);
    }

    public boolean isAppointed(String id) {
        // The entry stores the id itself, so a match means saveAppointment ran for this user and
        // id; a missing entry compares unequal to any non-null id.
        String key = "appointment_" + UserManager.getInstance().getUserId() + id;
        String s = cache.getString(key);
        return TextUtils.equals(s, id);
    }

    public BindRankModularData getUserBoundStreet() {
        return cache.getObject("UserBoundStreet", BindRankModularData.class);
    }

    public Map<String, CommentActionBean> getCachedAudioListDetail() {
        Map<String, CommentActionBean> data = new LinkedHashMap<>();
        // Parsed into a LinkedHashMap so entry order survives; a missing or empty string yields a
        // new empty map instead.
        String cache1 = cache.getString("cacheAudioListDetail");
        if (!TextUtils.isEmpty(cache1)) {
            Type type = new TypeToken<LinkedHashMap<String, CommentActionBean>>(){}.getType();
            Map<String, CommentActionBean> parsed = new Gson().fromJson(cache1, type);
            return parsed;
        } else {
            return data;
        }

    }

    public List<CoinRecordBean> getOrderList() {
        // Scoped by both site and user, matching saveOrderList.
        String key = "Order" + AppThemeInstance.getInstance().getSiteId2() + UserManager.getInstance().getUserId();
        String s = cache.getString(key);
        Type type = new TypeToken<ArrayList<CoinRecordBean>>(){}.getType();
        return new Gson().fromJson(s, type);
    }

    public NewsContentResult getCarouselList(CarouseListParams params) {
        // Uses the same id-or-code fallback and key scheme as saveCarouselList.
        String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String key = "CarouseList" + AppThemeInstance.getInstance().getSiteId2() + channelId;
        return cache.getObject(key, NewsContentResult.class);
    }

    public List<ChannelJson> getChannels() {
        // One channel list per site, matching saveChannels.
        String key = "Channels" + AppThemeInstance.getInstance().getSiteId2();
        String json = cache.getString(key);
        Type type = new TypeToken<ArrayList<ChannelJson>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    public int getIntValue(String key) {
        String s = cache.getString(key);
        // The value is decimal text, such as "1" and "0" from setFlagOn and setFlagOff, and a
        // missing entry gives 0; a non-numeric string makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(s)) {
            return Integer.parseInt(s);
        } else {
            return 0;
        }
    }

    public ChannelBean getChannelBean() {
        return cache.getObject("ChannelBean", ChannelBean.class);
    }

    public boolean isMediaPraised(MediaBean mediaBean) {
        if (mediaBean == null) {
            return false;
        }
        // Same "praise_" prefix as savePraise, but here any stored bytes count as praised; the
        // content is not compared with the id.
        String key = "praise_" + mediaBean.getId();
        byte[] bytes;
        try {
            bytes = cache.getBytes(key);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log("getMediaPraiseStatus error " + e.getMessage());
            // Dropping the unreadable entry makes the next check return false without repeating
            // the error.
            cache.remove(key);
            return false;
        }
        return bytes != null;
    }

    public NewsContentResult getNewsContent(String newsId) {
        String key = "NewsContentResult" + newsId;
        NewsContentResult result = cache.getObject(key, NewsContentResult.class);
        // Never returns null: a missing entry yields a new, empty NewsContentResult.
        return result != null ? result : new NewsContentResult();
    }

    public boolean isPraised(String newsId) {
        String key = "praise_" + newsId;
        String s = cache.getString(key);
        // Unlike isMediaPraised, this compares the stored value with newsId, which savePraise
        // writes as the value.
        return TextUtils.equals(s, newsId);
    }

    public List<String> getReadIds() {
        String key = "read_" + UserManager.getInstance().getUserId();
        String s = cache.getString(key);
        // Read ids are a per-user fastjson array string written by saveReadIds.
        return JSON.parseArray(s, String.class);
    }

    public long getTime(String channelId) {
        String key = "time:" + channelId;
        String s = cache.getString(key);
        if (!TextUtils.isEmpty(s)) {
            // Stored by saveTime as decimal text; a missing entry gives 0.
            return Long.parseLong(s);
        } else {
            return 0;
        }
    }

    public RequestSiteInfoResult getSiteInfo() {
        return cache.getObject("Site-a42bf9ee9c224a44a393aafc33990c78", RequestSiteInfoResult.class);
    }

    public String getSiteString() {
        // Same literal key that saveSiteString writes.
        return cache.getString("SiteString-a42bf9ee9c224a44a393aafc33990c78");
    }

    public String getSnapMediaId() {
        String snapId = cache.getString(SNAP_MEDIA_ID_KEY);
        if (!TextUtils.isEmpty(snapId)) {
            return snapId;
        } else {
            return "";
        }
    }

    public NewsContentResult getStickyNews() {
        String key = "StickyNews" + AppThemeInstance.getInstance().getSiteId2();
        return cache.getObject(key, NewsContentResult.class);
    }

    public NewsContentResult getStyleCards(NewsStyleCardParams params) {
        String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String key = "StyleCards" + AppThemeInstance.getInstance().getSiteId2() + channelId;
        // Same key scheme and id-or-code fallback as saveStyleCards.
        NewsContentResult newsContentResult = cache.getObject(key, NewsContentResult.class);
        return newsContentResult;
    }

    public void saveAdUrl(String adUrl) {
        cache.putString(AD_URL_KEY, adUrl);
    }

    public UserInfoBean getUserInfo() {
        // The key is fixed, so one user-info entry exists at a time, whoever is logged in.
        return cache.getObject(getUserInfoKey(), UserInfoBean.class);
    }

    public void saveAddIntegral(AddIntegralResponse related) {
        if (related != null) {
            /*设置用户id*/
            String key = related.getCode() + getUserInfo().getId();
            cache.putObject(key, related);
        }
    }

    public final String getUserInfoKey() {
        return "UserInfo_verUp1";
    }

    public void saveHzIntegral(int scenario, BaseResponse3<AddIntegralHZResponse> response) {
        if (response != null) {
            String key = "hz-integral-" + scenario + getUserInfo().getId();
            AddIntegralHZResponse integralResponse = response.getData();
            // Null data is replaced by a new bean so that the timestamp can always be set.
            if (integralResponse == null) {
                integralResponse = new AddIntegralHZResponse();
            }
            // The current time is stamped on each save before the whole response is serialized
            // with Gson.
            integralResponse.setTime(DateUtil.getCurrentTime());
            response.setData(integralResponse);
            cache.putString(key, new Gson().toJson(response));
        }
    }

    public List<String> getStringList(String key) {
        String s = cache.getString(key);
        if (!TextUtils.isEmpty(s)) {
            ArrayList<String> list = new ArrayList<>();
            // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList the caller
            // can grow. "a,b" becomes ["a","b"].
            list.addAll(Arrays.asList(s.split(",")));
            return list;
        } else {
            // An empty or missing entry gives null, not an empty list.
            return null;
        }
    }

    public void saveSplashAd(String siteId, SplashADResult result) {
        // getSplashAd rebuilds this key from params.getSiteId().
        String key = "SplashADResult" + siteId;
        cache.putObject(key, result);
    }

    public Map<String, Long> getLongMap(String key) {
        Map<String, Long> data = new HashMap<>();
        String s = cache.getString(key);
        if (!TextUtils.isEmpty(s)) {
            Type type = new TypeToken<HashMap<String, Long>>(){}.getType();
            // Parsed with Gson into a HashMap; a missing or empty string returns a new empty
            // LinkedHashMap instead.
            Map<String, Long> readMap = new Gson().fromJson(s, type);
            return readMap;
        } else {
            return new LinkedHashMap<>();
        }
    }

    public boolean hasKey(String key) {
        try {
            // True only when openFile returns a file. FileNotFoundException is logged, other
            // throwables are swallowed, and both yield false.
            return cache.openFile(key) != null;
        } catch (FileNotFoundException e) {
            Log.e("LocalDataManager", "hasKey: " + key);
        } catch (Throwable t) {

        }
        return false;
    }

    public void saveAppId(String appId) {
        cache.putString(APP_ID_KEY, appId);
    }

    public void removeArticle(NewsArticleBean article) {
        if (article != null) {
            // The article id alone is the key, with no prefix, as in saveArticle.
            String key = article.getId();
            cache.remove(key);
        }
    }

    public void saveAppointment(String id) {
        if (!TextUtils.isEmpty(id)) {
            // Must match the key in isAppointed and removeAppointment; an empty id is ignored.
            String key = "appointment_" + UserManager.getInstance().getUserId() + id;
            cache.putString(key, id);
        }
    }

    public void removeAppointment(String id) {
        if (!TextUtils.isEmpty(id)) {
            String key = "appointment_" + UserManager.getInstance().getUserId() + id;
            cache.remove(key);
        }
    }

    public void saveBbsCode(String bbsCode) {
        cache.putString("bbsCode", bbsCode);
    }

    public void removeAudioListDetail() {
        cache.remove("cacheAudioListDetail");
    }

    public void saveUserBoundStreet(BindRankModularData streetData) {
        if (streetData == null) {
            cache.remove("UserBoundStreet");
        } else {
            cache.putObject("UserBoundStreet", streetData);
        }
    }

    public void removePraise(String id) {
        // An empty id is ignored; otherwise this undoes savePraise.
        if (!TextUtils.isEmpty(id)) {
            String key = "praise_" + id;
            cache.remove(key);
        }
    }

    public void saveAudioListDetail(Map<String, CommentActionBean> map) {
        if (map != null) {
            // A null map is ignored, keeping the previous entry.
            cache.putObject("cacheAudioListDetail", map);
        }
    }

    public void removeKey(String key) {
        cache.remove(key);
    }

    public void saveCarouselList(CarouseListParams params, NewsContentResult newsContentResult) {
        String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String key = "CarouseList" + AppThemeInstance.getInstance().getSiteId2() + channelId;
        cache.putObject(key, newsContentResult);
    }

    public void clearKey(String key) {
        cache.remove(key);
    }

    public void saveChannels(List<ChannelJson> channels) {
        String key = "Channels" + AppThemeInstance.getInstance().getSiteId2();
        cache.putObject(key, channels);
    }

    public SplashADResult getSplashAd(RequestSplashADParam params) {
        String key = "SplashADResult" + params.getSiteId();
        SplashADResult result = cache.getObject(key, SplashADResult.class);
        return result;
    }

    public void setFlagOn(String key) {
        // Writes "1", which getIntValue reads back as 1.
        cache.putString(key, String.valueOf(1));
    }

    public String getBbsCode() {
        return cache.getObject("bbsCode", String.class);
    }

    public void setFlagOff(String key) {
        cache.putString(key, String.valueOf(0));
    }

    public ChannelListResult getChannelList(ChannelListParams params) {
        // A pid that is empty falls back to code, and the local-sort flag adds 1 or 0. With site
        // "s1", pid "" and code "news" under local sort, the key is "ChannelListResults1news1", so
        // the two sort modes are cached apart.
        String channelId = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
        int isLocalParams = params.isUseLocalSort() ? 1 : 0;
        String key = "ChannelListResult" + AppThemeInstance.getInstance().getSiteId2() + channelId + isLocalParams;
        return cache.getObject(key, ChannelListResult.class);
    }

    public void saveChannelList(ChannelListParams params, ChannelListResult result) {
        String channelId = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
        int isLocalParams = params.isUseLocalSort() ? 1 : 0;
        // Must stay identical to the key built in getChannelList.
        String key = "ChannelListResult" + AppThemeInstance.getInstance().getSiteId2() + channelId + isLocalParams;
        cache.putObject(key, result);
    }

    public String getLastRtfChannelId() {
        return cache.getObject("LastRtfChannelId", String.class);
    }

    public void saveNewsContent(String newsId, NewsContentResult newsContentResult) {
        String key = "NewsContentResult" + newsId;
        cache.putObject(key, newsContentResult);
    }

    public void saveReadIds(List<String> ids) {
        // Serialized with fastjson to match JSON.parseArray in getReadIds.
        String s = JSON.toJSONString(ids);
        String key = "read_" + UserManager.getInstance().getUserId();
        cache.putString(key, s);
    }

    public void savePraise(String newsId) {
        if (!TextUtils.isEmpty(newsId)) {
            String key = "praise_" + newsId;
            cache.putString(key, newsId);
        }
    }

    public void saveOrderList(List<CoinRecordBean> orders) {
        // A null list is ignored, keeping the previous entry.
        if (orders == null) {
            return;
        }
        String key = "Order" + AppThemeInstance.getInstance().getSiteId2() + UserManager.getInstance().getUserId();
        cache.putObject(key, orders);
    }

    public void saveTime(String channelId, long time) {
        String key = "time:" + channelId;
        // Written as decimal text for getTime's parseLong.
        cache.putString(key, String.valueOf(time));
    }

    public void saveChannelBean(ChannelBean channelBean) {
        String cacheKey = "ChannelBean";
        // A null bean removes the entry.
        if (channelBean == null) {
            cache.remove(cacheKey);
        } else {
            cache.putObject(cacheKey, channelBean);
        }
    }

    public void saveLastRtfChannelId(String channelId) {
        cache.putObject("LastRtfChannelId", channelId);
    }

    public void saveArticle(NewsArticleBean article) {
        if (article != null) {
            String key = article.getId();
            cache.putObject(key, article);
        }
    }

    public void saveSiteInfo(RequestSiteInfoResult siteInfo) {
        // A null siteInfo is ignored, keeping the earlier entry.
        if (siteInfo == null) {
            return;
        }
        // Same key as getSiteInfo reads.
        String key = "Site-a42bf9ee9c224a44a393aafc33990c78";
        cache.putObject(key, siteInfo);
    }

    public void saveSiteString(String siteString) {
        // A null string is ignored, keeping the earlier entry.
        if (siteString == null) {
            return;
        }
        cache.putString("SiteString-a42bf9ee9c224a44a393aafc33990c78", siteString);
    }

    public void saveSnapMediaId(String mediaId) {
        cache.putString(SNAP_MEDIA_ID_KEY, mediaId);
    }

    public void saveStickyNews(NewsContentResult result) {
        // One sticky-news entry per site, matching getStickyNews.
        String key = "StickyNews" + AppThemeInstance.getInstance().getSiteId2();
        cache.putObject(key, result);
    }
}
