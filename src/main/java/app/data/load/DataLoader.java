/*
 * Runs DataTask calls off the main thread with RxJava and reports each result to the task's
 * callback on the main thread. Each load runs on its own new thread, so tasks started together by
 * loadAll run in parallel and finish in any order. All subscriptions go into one
 * CompositeDisposable, which dispose cancels.
 */
package app.data.load;

import app.callback.Callback2;
import app.download.Logger2;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class DataLoader<TRet> {

    public CompositeDisposable disposables;

    public DataLoader() {
    }

    public static class TaskList<TRet> {

        public Collection<DataTask<TRet>> tasks = Collections.synchronizedList(new ArrayList<>());

        public TaskList() {

        }

        public void addTask(DataTask<TRet> task) {
            this.tasks.add(task);
        }

        public Collection<DataTask<TRet>> getTasks() {
            return tasks;
        }
    }

    public void dispose() {
        if (this.disposables != null) {
            this.disposables.dispose();
        }
    }

    public final void load(DataTask<TRet> task) {
        // Created lazily. After dispose, the same disposed container is kept, and RxJava disposes
        // anything added to it at once, so later loads are cancelled as they subscribe.
        if (null == this.disposables) {
            this.disposables = new CompositeDisposable();
        }
        Observable.<TRet>create((e) -> executeTask(task, e)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TRet>() {
            public Disposable disposable;
            public Callback2<TRet> callback = task.getCallback();

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                this.disposable = d;
                // onStart runs on the thread that called load, before the task runs. Then either
                // onSuccess and onComplete, or onError, follow on the main thread.
                this.callback.onStart();
            }

            @Override
            public void onNext(TRet iErrorEntry) {
                this.callback.onSuccess(iErrorEntry);
            }

            @Override
            public void onError(Throwable t) {
                this.callback.onError(t);
            }

            @Override
            public void onComplete() {
                this.callback.onComplete();
            }
        });


    }


    public static void executeTask(DataTask task, ObservableEmitter
            emitter) throws Exception {
        try {
            Object o = task.call();
            // A null result is turned into an error, so callbacks never receive a null success
            // value.
            if (o == null) {
                Logger2.log("return null by DataManager request");
                emitter.onError(new Throwable("数据加载失败"));
            } else {
                emitter.onNext(o);
                emitter.onComplete();
            }
        } catch (Exception e) {
            // An exception is unwrapped one level to its cause when it has one, so the callback
            // sees the underlying error.
            emitter.onError(e.getCause() != null ? e.getCause() : e);
        }
    }

    public void loadAll(DataLoader.TaskList<TRet> taskList) {
        if (taskList != null) {
            // A null or empty task list starts nothing.
            if (taskList.getTasks().size() != 0) {
                this.loadEach(taskList);
            }
        }
    }

    public final void loadEach(DataLoader.TaskList<TRet> taskList) {
        for (DataTask<TRet> task : taskList.getTasks()) {
            this.load(task);
        }
    }


}
