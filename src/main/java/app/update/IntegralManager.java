/*
 * Counts how long a logged-in user stays in the app and posts an AddIntegralEvent once the stored
 * count reaches the keepOnLine task limit. start fetches that limit, and startTicker caches it in
 * minuteLimit before starting a 40-second interval. On each tick, onTick adds one to a per-user,
 * per-day count that getTodayMinutes and saveMinutes keep in shared preferences. The singleton
 * keeps one subscription at a time and disposes the old one first.
 */
package app.update;

import android.text.TextUtils;

import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.response.integral.IntegralTaskData;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;

import app.advert.DateUtil;
import app.api.BasicApiService;
import app.download.AppContext;
import app.download.SpUtils;
import app.http.HttpClient;
import app.repository.LocalDataCache;
import user.UserManager;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class IntegralManager {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    public static volatile IntegralManager instance;
    /**
     * Holds the running fetch-and-tick chain, or null; each start replaces it.
     */
    public Disposable subscription;

    /**
     * Preferences key for a map from user id to "<save millis>-<count>", shared by every user on
     * the device.
     */
    public final String recordMinuteKey = "KEY_RECORD_MINUTE_MAP";

    // -2 表示尚未获取在线任务的上限
    public int minuteLimit = -2;

    public IntegralManager() {
    }

    public static IntegralManager getInstance() {
        if (instance == null) {
            synchronized (IntegralManager.class) {
                if (instance == null) {
                    instance = new IntegralManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stops any ticker and clears the field, so a second call, or a call before start, does
     * nothing more.
     */
    public void dispose() {
        if (subscription != null) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
            subscription = null;
        }
    }

    /**
     * Runs on the main thread for each interval emission. The first tick of a new day starts again
     * from 0, because getTodayMinutes ignores older records. With minuteLimit 3, the first two
     * ticks only save 1 and 2; the third and every later tick post the event.
     */
    private void onTick(Long time) throws Exception {
        int minute = getTodayMinutes();
        minute++;
        saveMinutes(minute);
        if (minute >= minuteLimit) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent("", 0, 15));
        }
    }

    /**
     * True only when the cached keepOnLine result has a time whose first ten characters match the
     * current time's and its power is not 1. No cache, an empty time or another day all give
     * false, so start goes on.
     */
    public final boolean isKeepOnLineDoneToday() {
        LocalDataCache localDataCache = new LocalDataCache(AppContext.getApp());
        AddIntegralResponse localAddIntegral = localDataCache.getAddIntegral("keepOnLine");
        if (localAddIntegral != null && !TextUtils.isEmpty(localAddIntegral.getTime())) {
            String todayDate = DateUtil.getCurrentTime().substring(0, 10);
            String localDataDate = localAddIntegral.getTime().substring(0, 10);
            if (todayDate.equals(localDataDate)) {
                return localAddIntegral.getPower() != 1;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Stores each limit that start passes in, so the next start skips the fetch unless the limit
     * is -2. Any negative limit, such as -1 for no task or -2 after an error, gives an empty
     * stream and no ticks; otherwise the first tick arrives after 40 seconds.
     */
    private Observable<Long> startTicker(Integer limit) throws Exception {
        minuteLimit = limit;
        if (minuteLimit >= 0) {
            return Observable.interval(40L, 40L, TimeUnit.SECONDS);
        } else {
            return Observable.empty();
        }
    }

    public final boolean isSameDay(String savedTime) {
        if (TextUtils.isEmpty(savedTime)) {
            return false;
        }
        long savedTimeMillis = Long.parseLong(savedTime);
        String recordDay = DateUtil.formatDate(savedTimeMillis);
        String day = DateUtil.formatDate(System.currentTimeMillis());
        return TextUtils.equals(recordDay, day);
    }

    public final int getTodayMinutes() {
        Map<String, String> map = (Map<String, String>) SpUtils.getMap(AppContext.getApp(), recordMinuteKey);
        if (map != null && !map.isEmpty()) {
            String recordStr = map.get(UserManager.getInstance().getUserId());
            if (TextUtils.isEmpty(recordStr)) {
                return 0;
            }
            // Only a value with exactly one dash, millis then count, is read; anything else counts
            // as 0.
            String[] array = recordStr.split("-");
            if (array.length != 2) {
                return 0;
            } else {
                return isSameDay(array[0]) ? Integer.parseInt(array[1]) : 0;
            }
        } else {
            return 0;
        }
    }

    public final void saveMinutes(int minute) {
        Map<String, String> map = (Map<String, String>) SpUtils.getMap(AppContext.getApp(), recordMinuteKey);
        if (map == null) {
            map = new LinkedHashMap<>();
        }
        // Overwrites only the current user's entry and stamps it with the current time, so the day
        // check in getTodayMinutes follows the last save.
        map.put(UserManager.getInstance().getUserId(), System.currentTimeMillis() + "-" + minute);
        SpUtils.putMap(AppContext.getApp(), recordMinuteKey, map);
    }

    public void start() {
        // Disposing first stops repeated calls from stacking tickers; the early returns below then
        // leave subscription null.
        dispose();
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (isKeepOnLineDoneToday()) {
            return;
        }
        // 每40秒累计一次在线时长，达到上限后发送积分事件
        subscription = Observable.just(minuteLimit)
                .flatMap(limit -> {
                    // Only the unfetched state makes the network call; a cached limit, even -1, is
                    // passed straight on.
                    if (limit == -2) {
                        return HttpClient.getInstance().createService(BasicApiService.class).fetchIntegralTaskByUrl("https://rules.example/json/integral/rule.json")
                                .flatMap(response -> {
                                    // A null response, an empty list and a list without keepOnLine
                                    // all give -1. The error handler below returns -2 so a later start fetches again.
                                    if (response == null) {
                                        return Observable.just(-1);
                                    } else {
                                        List<IntegralTaskData> list = ((IntegralTaskResponse) response).getList();
                                        if (list != null && !list.isEmpty()) {
                                            for (IntegralTaskData data : list) {
                                                if (TextUtils.equals("keepOnLine", data.getCode())) {
                                                    // The first keepOnLine entry wins, and its limit
                                                    // count becomes minuteLimit.
                                                    return Observable.just(data.getLimitCount());
                                                }
                                            }
                                            return Observable.just(-1);
                                        } else {
                                            return Observable.just(-1);
                                        }
                                    }
                                }).onErrorReturn(e -> {
                                    return -2;
                                });
                    } else {
                        return Observable.just(limit);
                    }
                })
                .flatMap(this::startTicker)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick);
    }
}
