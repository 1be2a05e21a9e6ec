package app.advert;

import android.content.Context;

import java.util.HashMap;

import com.dravator.basic.dao.model.events.AddIntegralEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.api.BasicApiService;
import app.http.HttpClient;
import io.reactivex.schedulers.Schedulers;

/**
 * Visit records of services and channels (the server counts them for points).
 */
public final class IntegralHelper {

    private IntegralHelper() {
    }

    /**
     * Reports one visit of a service or channel.
     *
     * @param type what was visited: 1 a channel, 2 a service
     * @param id   the id of the channel or service
     */
    public static void recordServiceVisit(int type, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        if (id != null) {
            params.put("id", id);
        }
        HttpClient.getInstance().createService(BasicApiService.class)
                .logServiceVisit(params)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Asks the main screen for the points of taking part in an activity (a channel or service
     * opened from an activity entry); it adds them when points are enabled for the user.
     *
     * @param name the name of the activity
     */
    public static void addActivityIntegral(String name) {
        EventBus.getDefault().post(new AddIntegralEvent(name, 0, AddIntegralEvent.OPT_POLITICS));
    }

    /**
     * Asks the main screen for the points of reading a content (a detail or client page opened
     * with a content id); it adds them when points are enabled for the user.
     *
     * @param context the page that was opened
     * @param id      the id of the content read
     */
    public static void addReadIntegral(Context context, String id) {
        EventBus.getDefault().post(new AddIntegralEvent(id, 0, AddIntegralEvent.OPT_READ));
    }

    /** How long a video must stay playing before its watch points are asked for. */
    private static final long HZ_VIDEO_WATCH_SECONDS = 15;

    /**
     * Asks the main screen for the points of watching a video once it has played for
     * HZ_VIDEO_WATCH_SECONDS; disposing the returned handle (the video stopped or was left
     * earlier) cancels the request.
     *
     * @param context the page playing the video
     * @param id      the id of the video content
     */
    public static Disposable addHzVideoIntegral(Context context, String id) {
        return Observable.timer(HZ_VIDEO_WATCH_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> EventBus.getDefault().post(new AddIntegralEvent(id, 0, AddIntegralEvent.OPT_VIDEO_HZ)),
                        Throwable::printStackTrace);
    }
}
