/*
 * Holds the app's advert configuration and answers per-slot advert queries from it. A polling
 * timer fetches a version descriptor and downloads the full advert response only when the stored
 * version differs. The result is kept both in memory and in storage through SpUtils. Each getter
 * finds a slot by its space code and keeps adverts whose time windows include now; channel slots
 * also keep only adverts that list the requested channel. These are then reduced to one advert per
 * station, rotating among a station's candidates with an index stored per space, channel and
 * station. Some getters also send a show record to the server.
 */
package app.advert;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.advert.AdvertRecordParam;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertSpaceBean;
import com.dravator.basic.dao.model.response.advert.AdvertTimeBean;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import app.api.BasicApiService;
import app.download.SpUtils;
import app.http.HttpClient;
import app.http2.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import app.download.AppContext;

/**
 * 广告管理器，负责广告数据获取、过滤、缓存和展示上报
 */
public class AdvertManager {

    /**
     * Next rotation index per slot, keyed as spaceCode-channelId-station, with the index kept as a
     * decimal string; it is loaded lazily from SpUtils on first use and written back there in full
     * on every save.
     */
    public Map<String, String> showSortMap;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile AdvertManager instance;

    /**
     * In-memory copy of the latest advert response: filled from storage on the first slot lookup
     * and replaced by each successful poll. Its AdvertBean objects are shared, so filterAdverts
     * and the video getters change fields on them in place.
     */
    public AdvertResponse advertResponse;

    /**
     * Storage keys for the saved version string, the serialized response and the rotation map.
     */
    public final String versionKey = "KEY_ADVERT_VERSION";
    public final String responseKey = "KEY_ADVERT_RESPONSE";
    public final String showSortKey = "KEY_ADVERT_SHOW_SORT";

    public AdvertManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an object.
     */
    public static AdvertManager getInstance() {
        if (instance == null) {
            synchronized (AdvertManager.class) {
                if (instance == null) {
                    instance = new AdvertManager();
                }
            }
        }
        return instance;
    }


    /**
     * 获取开屏广告
     * <p>
     * 在 OPEN_SCREEN 广告位中筛选当前时间有效的广告，根据是否包含视频进行分类返回
     *
     * @return SplashADResult 开屏广告结果，无广告时返回 null
     */
    @SuppressLint("CheckResult")
    public SplashADResult getSplashAd() {
        // 获取开屏广告位
        AdvertSpaceBean spaceBean = getAdvertSpace("OPEN_SCREEN");
        if (spaceBean == null) {
            return null;
        }

        // 筛选当前时间有效的广告
        List<AdvertBean> validAdverts = new ArrayList<>();
        // Unlike the channel slots, splash adverts are filtered only by time window, never by
        // channel.
        for (AdvertBean advert : spaceBean.getAdvertList()) {
            if (isValidNow(advert)) {
                validAdverts.add(advert);
            }
        }

        if (validAdverts.isEmpty()) {
            return null;
        }


        // 封装结果
        SplashADResult result = new SplashADResult();
        result.setSupportSkip(spaceBean.isSupportSkip());

        // 优先处理视频广告
        List<SplashADBean> videoList = new ArrayList<>();
        // Video adverts keep their configured order and are neither sorted nor capped; if any
        // video is valid, image adverts are ignored entirely.
        for (AdvertBean advert : validAdverts) {
            if (advert.isVideo()) {
                SplashADBean videoAd = new SplashADBean();
                videoAd.setAdvertBean(advert);
                videoAd.setHoldTime(spaceBean.getDisplayDuration());
                videoAd.setUrl(advert.getAdvertUrl());
                videoAd.setPath(advert.getVideoUrl());
                videoList.add(videoAd);
            }
        }

        // 有视频广告时，只返回视频，不处理图片
        if (!videoList.isEmpty()) {
            result.setVideoList(videoList);
            return result;
        }

        // Ascending by sort; Collections.sort is stable, so adverts with equal sort keep their
        // configured order.
        Collections.sort(validAdverts, new Comparator<AdvertBean>() {
            @Override
            public int compare(AdvertBean o1, AdvertBean o2) {
                return o1.getSort() - o2.getSort();
            }
        });

        // Map：key=sort（排序值），value=Advert（广告对象）
        Map<Integer, AdvertBean> sortMap = new LinkedHashMap<>();

        // Putting an existing key replaces the value but keeps the key's first position, so for
        // equal sort values the last advert wins. Example: sorts 1, 2, 2, 3 give three entries,
        // and the second sort-2 advert fills the middle one.
        for (AdvertBean advert : validAdverts) {
            // 关键点：key 就是 sort
            int sort = advert.getSort();
            sortMap.put(sort, advert);
        }

        // 转成 SplashADBean 列表
        List<SplashADBean> picList = new ArrayList<>();

        for (Map.Entry<Integer, AdvertBean> entry : sortMap.entrySet()) {
            // entry.getKey() = sort
            // entry.getValue() = AdvertBean
            SplashADBean picAd = new SplashADBean();

            AdvertBean advert = entry.getValue();
            picAd.setAdvertBean(advert);
            picAd.setHoldTime(spaceBean.getDisplayDuration());
            picAd.setUrl(advert.getAdvertUrl());

            List<AdvertFileBean> files = advert.getPicList();
            // An advert without pictures still produces an entry, just with no path set.
            if (files != null && !files.isEmpty()) {
                picAd.setPath(files.get(0).getUrl());
            }

            picList.add(picAd);
        }

        // 最多只保留 6 个
        List<SplashADBean> realPicList;
        // subList gives a view of picList holding its first six entries, which are the lowest sort
        // values.
        if (picList.size() > 6) {
            realPicList = picList.subList(0, 6);
        } else {
            realPicList = picList;
        }

        result.setPicList(realPicList);


        return result;
    }

    /**
     * 获取弹窗广告
     * <p>
     * 在 POP_UP 广告位中根据频道ID筛选广告
     *
     * @param channelId 频道ID
     * @return PopDataBean 弹窗广告数据，无广告时返回 null
     */
    @SuppressLint("CheckResult")
    public PopDataBean getPopUpAd(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }

        // 获取弹窗广告位
        AdvertSpaceBean spaceBean = getAdvertSpace("POP_UP");
        if (spaceBean == null) {
            return null;
        }

        // 筛选当前频道可以展示的广告
        List<AdvertBean> filteredAds = filterAdverts("POP_UP", channelId, spaceBean.getAdvertList());
        if (filteredAds == null || filteredAds.isEmpty()) {
            return null;
        }

        // 取第一条广告
        AdvertBean advert = filteredAds.get(0);

        PopDataBean popDataBean = new PopDataBean();
        popDataBean.setShowType(1);
        popDataBean.setAdvertBean(advert);
        // 设置弹窗数据
        popDataBean.setOutUrl(advert.getAdvertUrl());
        popDataBean.setTitle(advert.getTitle());

        // 设置图片（取第一张）
        List<AdvertFileBean> picList = advert.getPicList();
        if (picList != null && !picList.isEmpty()) {
            popDataBean.setEjectUrl(picList.get(0).getUrl());
        }


        // 上报展示
        reportShow(advert);

        // A show record is sent every time this getter returns an advert, and each call also
        // advances the station rotation.
        return popDataBean;
    }

    /**
     * 获取浮窗广告
     * <p>
     * 在 FLOAT 广告位中根据频道ID筛选广告
     *
     * @param channelId 频道ID
     * @return PopDataBean 浮窗广告数据，无广告时返回 null
     */
    @SuppressLint("CheckResult")
    public PopDataBean getFloatAdvert(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }

        // 获取浮窗广告位
        AdvertSpaceBean spaceBean = getAdvertSpace("FLOAT");
        if (spaceBean == null) {
            return null;
        }

        // 筛选当前频道可以展示的广告
        List<AdvertBean> filteredAds = filterAdverts("FLOAT", channelId, spaceBean.getAdvertList());
        if (filteredAds == null || filteredAds.isEmpty()) {
            return null;
        }

        // 取第一条广告
        AdvertBean advert = filteredAds.get(0);

        PopDataBean floatDataBean = new PopDataBean();
        // Unlike getPopUpAd, no show type is set, and the picture goes into the float URL rather
        // than the eject URL.
        floatDataBean.setAdvertBean(advert);

        // 浮窗设置
        floatDataBean.setOutUrl(advert.getAdvertUrl());
        floatDataBean.setTitle(advert.getTitle());

        // 设置浮窗图片（取第一张）
        List<AdvertFileBean> picList = advert.getPicList();
        if (picList != null && !picList.isEmpty()) {
            floatDataBean.setFloatUrl(picList.get(0).getUrl());
        }


        // 上报展示
        reportShow(advert);

        return floatDataBean;
    }


    /**
     * 获取内容列表页广告
     * <p>
     * 在 CONTENT_LIST_PAGE 广告位中筛选广告，并按 channelStation 确定插入位置
     *
     * @param channelId 频道ID
     * @return List<NewsItemBean> 新闻列表广告项数据，无广告时返回 null
     */
    @SuppressLint("CheckResult")
    public List<NewsItemBean> getContentListAdverts(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }

        // 获取新闻列表广告位
        AdvertSpaceBean spaceBean = getAdvertSpace("CONTENT_LIST_PAGE");
        if (spaceBean == null) {
            return null;
        }

        // 筛选当前频道可以展示的广告
        List<AdvertBean> filteredAds = filterAdverts("CONTENT_LIST_PAGE", channelId, spaceBean.getAdvertList());
        if (filteredAds == null || filteredAds.isEmpty()) {
            return null;
        }

        // 封装为 NewsItemBean
        List<NewsItemBean> newsItemList = new ArrayList<>();
        // One item per station, in the order stations first appear; the position subtracts one
        // from the station, so station 3 gives position 2.
        for (AdvertBean advert : filteredAds) {
            NewsItemBean newsItem = new NewsItemBean();

            // 设置广告 ID（带前缀用于区分）
            newsItem.setId("ad-" + advert.getId());
            // 关联广告数据
            newsItem.setAdvertBean(advert);
            // 设置内容类型为广告
            newsItem.setContentType(40000);
            // 设置插入位置
            newsItem.setPosition(advert.getChannelStation() - 1);
            newsItemList.add(newsItem);
        }

        return newsItemList;
    }

    /**
     * 获取内容详情页广告
     * <p>
     * 在 CONTENT_DETAIL_PAGE 广告位中筛选广告，返回筛选结果的第一条
     *
     * @param channelId 频道ID
     * @return AdvertBean 内容详情页广告，无广告时返回 null
     */
    @SuppressLint("CheckResult")
    public AdvertBean getContentDetailAdvert(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }

        // 获取文章详情页广告位
        AdvertSpaceBean spaceBean = getAdvertSpace("CONTENT_DETAIL_PAGE");
        if (spaceBean == null) {
            return null;
        }

        // 筛选当前频道可以展示的广告
        List<AdvertBean> filteredAds = filterAdverts("CONTENT_DETAIL_PAGE", channelId, spaceBean.getAdvertList());
        // No show record is sent here, unlike the pop-up, float and video getters.
        if (filteredAds == null || filteredAds.isEmpty()) {
            return null;
        }

        // 取第一条返回
        return filteredAds.get(0);
    }

    /**
     * 获取视频开始广告
     * <p>
     * 在 VIDEO_START 广告位中取第一条广告
     *
     * @param channelId 频道ID
     * @return AdvertBean 视频开始广告，无广告时返回 null
     */
    @SuppressLint("CheckResult")
    public AdvertBean getVideoStartAdvert(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }

        // 获取视频开始广告位
        AdvertSpaceBean spaceBean = getAdvertSpace("VIDEO_START");
        if (spaceBean == null) {
            return null;
        }

        // 筛选当前频道可以展示的广告
        List<AdvertBean> filteredAds = filterAdverts("VIDEO_START", channelId, spaceBean.getAdvertList());
        if (filteredAds == null || filteredAds.isEmpty()) {
            return null;
        }

        // 取第一条广告
        AdvertBean advert = filteredAds.get(0);

        // 设置展示时长和跳过策略
        advert.setDisplayDuration(spaceBean.getDisplayDuration());
        // The slot's display duration and skip setting are written onto the shared advert bean, so
        // the returned object carries them to the caller.
        advert.setWhetherSetSkip(spaceBean.getWhetherSetSkip());

        // 上报展示
        reportShow(advert);

        return advert;
    }

    /**
     * 获取视频暂停广告
     * <p>
     * 在 VIDEO_SUSPEND 广告位中取第一条广告
     *
     * @param channelId 频道ID
     * @return AdvertBean 视频暂停广告，无广告时返回 null
     */
    @SuppressLint("CheckResult")
    public AdvertBean getVideoSuspendAdvert(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }

        // 获取视频暂停广告位
        AdvertSpaceBean spaceBean = getAdvertSpace("VIDEO_SUSPEND");
        if (spaceBean == null) {
            return null;
        }

        // 筛选当前频道可以展示的广告
        List<AdvertBean> filteredAds = filterAdverts("VIDEO_SUSPEND", channelId, spaceBean.getAdvertList());
        if (filteredAds == null || filteredAds.isEmpty()) {
            return null;
        }

        // 取第一条广告
        AdvertBean advert = filteredAds.get(0);

        // 设置展示时长和跳过策略
        advert.setDisplayDuration(spaceBean.getDisplayDuration());
        // Same as the start slot: duration and skip setting come from the slot and are written
        // onto the shared bean.
        advert.setWhetherSetSkip(spaceBean.getWhetherSetSkip());

        // 上报展示
        reportShow(advert);

        return advert;
    }

    /**
     * Handle of the running poll, kept so startPolling can cancel the previous timer.
     */
    public Disposable timerDisposable;

    /**
     * 启动广告轮询定时器
     */
    public void startPolling() {
        // Disposing any earlier timer first means repeated calls leave exactly one poll running.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // The first tick fires immediately, then one every ten minutes; each tick is delivered on
        // the main thread, where requestAdvertVersion starts its own network chain.
        timerDisposable = Observable.interval(0, 10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> onTimerTick(l));
    }


    /**
     * The tick count is unused; every tick simply re-checks the version.
     */
    private void onTimerTick(Long l) throws Exception {
        // 请求广告版本
        requestAdvertVersion();
    }

    // ========== 内部方法 ==========

    /**
     * 请求广告版本信息
     *
     */
    @SuppressLint("CheckResult")
    public final void requestAdvertVersion() {
        // 拼接时间戳
        String versionUrl = "https://ads.example/json/advert/version.advertjson" + buildTimeSuffix();

        // Chain: fetch the version descriptor, let loadAdvertIfVersionChanged choose a network or
        // a stored response, then handle the result on the main thread.
        HttpClient.getInstance().createService(BasicApiService.class)
                .fetchAdvertVersionByUrl(versionUrl)
                .flatMap(this::loadAdvertIfVersionChanged)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdvertResponse>() {
                    @Override
                    public void onNext(AdvertResponse advertVersion) {
                        if (advertVersion != null) {
                            advertResponse = advertVersion;

                            // isLocal separates a fresh download from the stored copy, and only a
                            // fresh one resets rotation indexes, stores its timestamp as the
                            // cached version and is saved. setLocal(true) runs before
                            // saveResponse, so the stored copy reloads as local and never
                            // re-enters this branch.
                            if (!advertResponse.isLocal()) {
                                clearShowSortCache();
                                saveVersion(advertResponse.getTimeStamp());
                                advertResponse.setLocal(true);
                                saveResponse(advertResponse);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures are only logged; the previous advertResponse
                        // stays in use.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * 根据版本号判断是否需要拉取最新广告数据
     *
     * @param versionResponse 版本响应数据
     * @return 广告响应 Observable
     */
    private Observable<AdvertResponse> loadAdvertIfVersionChanged(AdvertVersionResponse versionResponse) throws Exception {
        String cachedVersion = getCachedVersion();
        // A download is triggered when no version is stored, when the version response is null or
        // when its version differs from the stored string.
        boolean needUpdate = TextUtils.isEmpty(cachedVersion) || versionResponse == null
                || !TextUtils.equals(cachedVersion, versionResponse.getVersion());

        if (needUpdate) {
            // 版本不同，拉取最新广告
            String advertUrl = "https://ads.example/json/advert/advert.advertjson" + buildTimeSuffix();
            return HttpClient.getInstance().createService(BasicApiService.class).fetchAdvertByUrl(advertUrl);
        } else {
            // 版本相同，使用缓存
            AdvertResponse cachedResponse = loadCachedResponse();
            if (cachedResponse == null) {
                // RxJava 2 rejects null items, so an empty Observable is returned; it completes
                // without onNext, and advertResponse stays as it was.
                return Observable.empty();
            }
            return Observable.just(cachedResponse);
        }
    }

    /**
     * 构建时间戳后缀
     */
    public final String buildTimeSuffix() {
        // Appends the current time in milliseconds as a query parameter, so every request URL
        // differs and no cached copy along the way is reused.
        return "?time=" + System.currentTimeMillis();
    }

    /**
     * 从缓存加载广告响应数据
     */
    public final AdvertResponse loadCachedResponse() {
        String json = SpUtils.getString(AppContext.getContext(), responseKey, "");
        // The empty default means nothing is stored, in which case null is returned instead of
        // parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, AdvertResponse.class);
    }

    /**
     * 获取缓存的版本号
     */
    public final String getCachedVersion() {
        return SpUtils.getString(AppContext.getContext(), versionKey, "");
    }

    /**
     * 保存版本号到本地缓存
     */
    public final void saveVersion(String versionId) {
        SpUtils.putString(AppContext.getContext(), versionKey, versionId);

    }

    /**
     * 保存广告响应数据到本地缓存
     */
    public final void saveResponse(AdvertResponse response) {
        SpUtils.putString(AppContext.getContext(), responseKey, JsonUtils.toJson(response));
    }

    /**
     * 从广告响应数据中获取指定广告位
     *
     * @param spaceCode 广告位唯一标识
     * @return 匹配的广告位数据
     */
    public final AdvertSpaceBean getAdvertSpace(String spaceCode) {
        if (TextUtils.isEmpty(spaceCode)) {
            return null;
        }

        // 尝试内存缓存，未命中则从 SP 读取
        if (advertResponse == null) {
            advertResponse = loadCachedResponse();
        }

        if (advertResponse == null) {
            return null;
        }

        List<AdvertSpaceBean> spaces = advertResponse.getData();
        if (spaces == null || spaces.isEmpty()) {
            return null;
        }

        // The first space with a matching code is returned, so later duplicates are never reached.
        for (AdvertSpaceBean space : spaces) {
            if (TextUtils.equals(spaceCode, space.getSpaceCode())) {
                return space;
            }
        }

        return null;
    }


    /**
     * 检查广告当前时间是否在有效期内
     *
     * @param advertBean 广告数据
     * @return true 表示当前时间有效，false 表示无效
     */
    public final boolean isValidNow(AdvertBean advertBean) {
        if (advertBean == null) {
            return false;
        }

        List<AdvertTimeBean> timeList = advertBean.getValidTimeList();
        // An advert with no time window is never valid.
        if (timeList == null || timeList.isEmpty()) {
            return false;
        }

        // Valid as soon as any single window contains the current moment.
        for (AdvertTimeBean timeBean : timeList) {
            if (isTimeInRange(timeBean)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断当前时间是否在指定时间段内
     *
     * @param timeBean 时间段数据
     * @return true 表示在范围内，false 表示不在
     */
    public final boolean isTimeInRange(AdvertTimeBean timeBean) {
        if (timeBean == null) {
            return false;
        }

        String startTimeStr = timeBean.getStartTime();
        String endTimeStr = timeBean.getEndTime();

        try {
            Date currentDate = new Date();
            // A new SimpleDateFormat on every call means no formatter state is shared between
            // calls; times are parsed in the device's default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // 检查开始时间
            boolean afterStart = TextUtils.isEmpty(startTimeStr) || currentDate.after(dateFormat.parse(startTimeStr));
            // 检查结束时间
            boolean beforeEnd = TextUtils.isEmpty(endTimeStr) || currentDate.before(dateFormat.parse(endTimeStr));

            return afterStart && beforeEnd;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 按优先级和 sort 插入广告位
     * <p>
     * 处理规则：
     * 1. 列表为空，直接添加
     * 2. 新广告是优先，替换整个列表
     * 3. 已有优先广告，保持不变
     * 4. sort 相同，替换原广告
     * 5. 按 sort 顺序插入
     *
     * @param current 要插入的广告
     * @param sortedList 已排序的广告列表
     * @return 插入后的列表
     */
    public final List<AdvertBean> insertByPriority(AdvertBean current, List<AdvertBean> sortedList) {
        // 列表为空，初始化
        if (sortedList == null) {
            // The list passed in is changed in place and returned; a new list is made only when
            // null is passed.
            sortedList = new ArrayList<>();
        }

        // 空列表，直接添加
        if (sortedList.isEmpty()) {
            sortedList.add(current);
            return sortedList;
        }

        // 新广告是优先，清空原列表重新添加
        if (current.isPriority()) {
            sortedList.clear();
            sortedList.add(current);
            return sortedList;
        }

        // 原列表只有一个且是优先，保持不变
        if (sortedList.size() == 1 && sortedList.get(0).isPriority()) {
            return sortedList;
        }

        // 按 sort 顺序插入
        int currentSort = current.getSort();
        AdvertBean compareItem;
        int existIndex = -1;
        int insertIndex = -1;

        // Scans for the first element whose sort equals or exceeds the new one. Example with sorts
        // 1, 3, 5: sort 3 replaces index 1, sort 4 goes in at index 2 to give 1, 3, 4, 5, and sort
        // 7 is appended because neither index is found.
        for (int i = 0; i < sortedList.size(); i++) {
            compareItem = sortedList.get(i);
            int compareSort = compareItem.getSort();

            // 找到相同 sort，替换
            if (compareSort == currentSort) {
                existIndex = i;
                break;
            }

            // 找到插入位置
            if (compareSort > currentSort) {
                insertIndex = i;
                break;
            }
        }

        if (existIndex != -1) {
            sortedList.set(existIndex, current);
        } else if (insertIndex != -1) {
            sortedList.add(insertIndex, current);
        } else {
            sortedList.add(current);
        }

        return sortedList;
    }

    /**
     * 按频道和站点过滤广告
     * <p>
     * 处理规则：
     * 1. 同一频道下 channelStation 相同，优先级高的替代
     * 2. channelStation 相同且 priority 也相同，按 sort 递增显示
     * 3. sort 越大显示越晚
     *
     * @param spaceCode  广告空间标识
     * @param channelId  频道ID
     * @param advertList 广告列表
     * @return 过滤后的广告列表
     */
    public final List<AdvertBean> filterAdverts(String spaceCode, String channelId, List<AdvertBean> advertList) {
        // Missing input gives null rather than an empty list; callers check for both.
        if (advertList == null || advertList.isEmpty() || TextUtils.isEmpty(channelId)) {
            return null;
        }

        List<AdvertBean> filteredList = new ArrayList<>();

        // 遍历所有广告，过滤当前频道可以展示的
        for (AdvertBean ad : advertList) {
            // Adverts with no channel entries never appear in channel-based slots.
            List<AdvertChannelBean> channels = ad.getChannelList();
            if (channels == null || channels.isEmpty()) {
                continue;
            }

            // 查找当前频道是否在可展示列表中
            for (AdvertChannelBean channel : channels) {
                // Time validity is checked only once a matching channel entry is found. The first
                // matching entry supplies the values, and break keeps each advert in the list at
                // most once.
                if (TextUtils.equals(channelId, channel.getChannelId()) && isValidNow(ad)) {
                    // These setters overwrite fields on the shared bean, so sort, station and
                    // priority reflect the channel of the latest filter call.
                    ad.setSort(channel.getSort());
                    ad.setChannelStation(channel.getChannelStation());
                    ad.setPriority(channel.getPriority());
                    filteredList.add(ad);
                    break;
                }
            }
        }

        // Reduction to one advert per station happens in filterByChannelStation.
        return filterByChannelStation(spaceCode, channelId, filteredList);

    }

    /**
     * 按站点（channelStation）过滤广告
     * <p>
     * 同一站点下经过优先级处理后只保留一个，
     * 同优先级的按 sort 顺序轮播显示
     *
     * @param spaceCode       广告空间标识
     * @param channelId       频道ID
     * @param filteredAdverts 过滤后的广告列表
     * @return 最终展示的广告列表
     */
    public final List<AdvertBean> filterByChannelStation(String spaceCode, String channelId, List<AdvertBean> filteredAdverts) {
        if (filteredAdverts != null && !filteredAdverts.isEmpty()) {
            // 按站点分组（保持插入顺序）
            LinkedHashMap<Integer, List<AdvertBean>> stationMap = new LinkedHashMap<>();
            for (AdvertBean ad : filteredAdverts) {
                int station = ad.getChannelStation();
                List<AdvertBean> stationAdList = stationMap.get(station);
                stationMap.put(station, insertByPriority(ad, stationAdList));
            }

            // 每个站点保留一个广告，轮播顺序
            filteredAdverts = new ArrayList<>();
            for (Map.Entry<Integer, List<AdvertBean>> entry : stationMap.entrySet()) {
                List<AdvertBean> stationAdList = entry.getValue();
                // A single candidate is shown without reading or advancing the rotation index.
                if (stationAdList.size() == 1) {
                    filteredAdverts.add(stationAdList.get(0));
                } else {
                    int stationIndex = entry.getKey();
                    int showSort = getShowSort(spaceCode, channelId, stationIndex);
                    // A stored index past the end resets to 0. Example with three candidates:
                    // stored 0 shows index 0 and saves 1, then indexes 1 and 2 follow; the saved 3
                    // is reset, so index 0 shows again and 1 is saved.
                    showSort = showSort < stationAdList.size() ? showSort : 0;
                    filteredAdverts.add(stationAdList.get(showSort));
                    // Every call advances the rotation, so calling a getter only to check for an
                    // advert also moves that station on to its next candidate.
                    saveShowSort(spaceCode, channelId, stationIndex, showSort + 1);
                }
            }
            return filteredAdverts;
        }

        // Null or empty input is returned unchanged.
        return filteredAdverts;
    }

    /**
     * 获取指定站点下次应展示的广告索引（轮播用）
     *
     * @param spaceCode    广告空间标识
     * @param channelId    频道ID
     * @param channelStation 站点值
     * @return 下次展示的索引
     */
    public final int getShowSort(String spaceCode, String channelId, Integer channelStation) {
        // Lazy load from storage; if nothing is stored, an empty map is started and index 0
        // returned.
        if (showSortMap == null) {
            showSortMap = SpUtils.getMap(AppContext.getContext(), showSortKey);
        }

        if (showSortMap == null) {
            showSortMap = new LinkedHashMap<>();
            return 0;
        }

        // The key joins space code, channel and station with hyphens, such as POP_UP-12-2; a
        // missing entry means starting at index 0.
        String sortStr = showSortMap.get(spaceCode + "-" + channelId + "-" + channelStation);
        return TextUtils.isEmpty(sortStr) ? 0 : Integer.parseInt(sortStr);
    }

    /**
     * 保存站点展示索引（轮播用）
     *
     * @param space        广告空间标识
     * @param channelId    频道ID
     * @param channelStation 站点值
     * @param showSort     展示索引
     */
    public final void saveShowSort(String space, String channelId, Integer channelStation, int showSort) {
        if (showSortMap == null) {
            showSortMap = SpUtils.getMap(AppContext.getContext(), showSortKey);
        }

        if (showSortMap == null) {
            showSortMap = new LinkedHashMap<>();
        }

        // After each update the whole map is written back, keeping storage in step with memory.
        showSortMap.put(space + "-" + channelId + "-" + channelStation, String.valueOf(showSort));
        SpUtils.putMap(AppContext.getContext(), showSortKey, showSortMap);
    }

    /**
     * 清空站点展示索引缓存
     */
    public final void clearShowSortCache() {
        // Called when a fresh response arrives, so rotation over the new data restarts at index 0.
        // Null is written to storage so that a later lazy load, while the in-memory map is null,
        // also starts from nothing.
        if (showSortMap != null) {
            showSortMap.clear();
        }
        SpUtils.putMap(AppContext.getContext(), showSortKey, null);
    }

    /**
     * 上报广告操作记录
     *
     * @param advertId   广告ID
     * @param launchId   广告位投放id
     * @param operateType 操作类型（1=展示，2=点击）
     */
    @SuppressLint("CheckResult")
    public final void reportAdvertRecord(String advertId, String launchId, int operateType) {
        AdvertRecordParam param = new AdvertRecordParam();
        param.setAdvertId(advertId);
        param.setLaunchId(launchId);
        param.setOperateType(operateType);

        // Fire-and-forget: every callback is empty, so failures are ignored and nothing is
        // retried.
        HttpClient.getInstance().createService(BasicApiService.class)
                .addAdvertRecord(param.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * 上报广告展示
     *
     * @param advertBean 广告数据
     */
    public void reportShow(AdvertBean advertBean) {
        if (advertBean == null) {
            return;
        }
        // Called by the pop-up, float and video getters each time they return an advert; the
        // splash, content list and detail getters do not call it.
        reportAdvertRecord(advertBean.getId(), advertBean.getLaunchId(), 1);
    }

    /**
     * 上报广告点击
     *
     * @param advertBean 广告数据
     */
    public void reportClick(AdvertBean advertBean) {
        if (advertBean == null) {
            return;
        }
        // Same request as reportShow, sent with the click operation type.
        reportAdvertRecord(advertBean.getId(), advertBean.getLaunchId(), 2);
    }
}
