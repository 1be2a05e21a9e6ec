package queue;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback.Callback2;

/**
 * Runs tasks one after another on a single worker thread, so a task that depends on an earlier
 * one sees its result. Each task runs while holding its lock object; the callback hears about it
 * on the main thread.
 */
public class OrderQueue {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OrderTask<T> {
        T call() throws Exception;
    }

    @SuppressWarnings("unchecked")
    public <T> void enqueue(OrderTask<T> task, Object lock, Callback2 callback) {
        if (callback != null) {
            mainHandler.post(callback::onStart);
        }
        executor.execute(() -> {
            Object result = null;
            Throwable error = null;
            try {
                if (lock != null) {
                    synchronized (lock) {
                        result = task.call();
                    }
                } else {
                    result = task.call();
                }
            } catch (Throwable e) {
                error = e;
            }
            if (callback == null) {
                return;
            }
            final Object ret = result;
            final Throwable err = error;
            mainHandler.post(() -> {
                if (err != null) {
                    callback.onError(err);
                } else {
                    callback.onSuccess(ret);
                }
                callback.onComplete();
            });
        });
    }
}
