/*
 * Keeps a process-wide reading history: a list of news items, newest first and capped at 100, plus
 * a set of ids that marks what has been read. The singleton loads the list from SpUtils storage
 * under "history_cache" when Holder is first touched and rebuilds the id set from it. add puts new
 * items at the front and schedules a background save for when the current thread's message queue
 * goes idle, and saveInBackground writes a copy of the list on an io thread. The id set can hold
 * ids with no item, because addId and the trimming in add don't remove or add list entries.
 */
package app.advert;

import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import app.download.AppContext;
import app.download.SpUtils;
import app.download.CountFormatUtils;

/**
 * 历史缓存
 */
public class HistoryCache {

    public static final String cacheKey = "history_cache";

    /**
     * Newest item at index 0.
     */
    public List<NewsItemBean> items;
    /**
     * Read ids; ReadStateColor checks titles against this set.
     */
    public Set<String> ids;

    /**
     * The JVM creates Holder.instance once, when Holder is first initialised, which happens on the
     * first call here.
     */
    public static HistoryCache getInstance() {
        return HistoryCache.Holder.get();
    }

    /**
     * The constructor is public, so a separate instance built here reads the same stored list but
     * keeps its own in-memory state.
     */
    public HistoryCache() {
        items = SpUtils.getList(AppContext.getContext(), cacheKey, NewsItemBean.class);
        if (items == null) {
            items = new ArrayList<>();
        }

        if (ids == null) {
            ids = new HashSet<>();
        }

        // Only ids of stored items come back after a restart; ids added through addId alone aren't
        // persisted.
        for (NewsItemBean item : items) {
            ids.add(item.getId());
        }
    }

    public void add(@NonNull NewsItemBean item) {
        // Items with an empty id or an id already seen are ignored, so re-reading an item doesn't
        // move it to the front.
        if (!TextUtils.isEmpty(item.getId()) && !ids.contains(item.getId())) {
            item.setReadTime(String.valueOf(System.currentTimeMillis()));
            item.setTitle(CountFormatUtils.formatTitle(item.getTitle()));
            items.add(0, item);
            ids.add(item.getId());
            // With 101 items, index 100, the oldest, is dropped; its id stays in ids.
            if (items.size() > 100) {
                items.subList(100, items.size()).clear();
            }
            // Needs a thread with a Looper, normally the main thread. Returning false removes the
            // handler after one run, and every add queues its own save.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    saveAsync(HistoryCache.this);
                    return false;
                }
            });
        }
    }

    public void addId(String id) {
        // Marks an id as read without storing an item, so it lasts only for this process.
        if (!TextUtils.isEmpty(id) && !ids.contains(id)) {
            ids.add(id);
        }
    }

    /**
     * Only memory is cleared; the stored list stays until the next save.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            ids.clear();
        }
    }

    public List<NewsItemBean> getItems() {
        return items;
    }

    public Set<String> getIds() {
        return ids;
    }

    /**
     * Writes on the calling thread, unlike saveInBackground.
     */
    public void save() {
        SpUtils.putList(AppContext.getContext(), cacheKey, items);
    }

    public final void saveInBackground() {
        // The copy keeps later add or clear calls from changing the list being written; the item
        // objects themselves are still shared.
        final List<NewsItemBean> snapshot = new ArrayList<>(items);
        // The write runs inside map on the io scheduler; the observer ignores every signal, so
        // failures aren't reported.
        Observable.just(1).map(new Function<Integer, Object>() {
            @Override
            public Object apply(Integer integer) throws Exception {
                SpUtils.putList(AppContext.getContext(), cacheKey, snapshot);
                return null;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object aBoolean) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    public static class Holder {
        public static final HistoryCache instance = new HistoryCache();

        public static HistoryCache get() {
            return instance;
        }
    }

    public static void saveAsync(HistoryCache instance) {
        instance.saveInBackground();
    }
}
