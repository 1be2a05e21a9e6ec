package app.data.load;

import app.callback.Callback2;
import app.download.Logger2;
import gr.b0_2;
import gr.d0_2;
import gr.i0_2;
import lr.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Runs each DataTask and forwards its outcome to that task's own callback. Every subscription goes
 * into disposables, so one dispose() call ends them all.
 */
public class DataLoader<TRet> {

    public lr.b_2 disposables;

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

    /**
     * Can be called before any load has happened; it does nothing while disposables is still null.
     */
    public void dispose() {
        if (this.disposables != null) {
            this.disposables.dispose();
        }
    }

    public final void load(DataTask<TRet> task) {
        // Created on the first load, so a loader that never loads holds no container.
        if (null == this.disposables) {
            this.disposables = new lr.b_2();
        }
        b0_2.<TRet>q1((e) -> executeTask(task, e)).I5(ot.b_2.e()).a4(jr.a_2.c()).d(new i0_2<TRet>() {
            public c_2 disposable;
            public Callback2<TRet> callback = task.getCallback();

            @Override
            public void onSubscribe(c_2 d) {
                // Registered before onStart, so from this point a dispose() also ends this task.
                disposables.c(d);
                this.disposable = d;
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


    /**
     * A null result is reported as an error and never reaches onNext. A value is followed directly
     * by completion, so each callback gets at most one success.
     */
    public static void executeTask(DataTask task, d0_2
            emitter) throws Exception {
        try {
            Object o = task.call();
            if (o == null) {
                Logger2.log("return null by DataManager request");
                emitter.onError(new Throwable("数据加载失败"));
            } else {
                emitter.onNext(o);
                emitter.onComplete();
            }
        } catch (Exception e) {
            emitter.onError(e.getCause());
        }
    }

    /**
     * A null or empty list starts nothing.
     */
    public void loadAll(DataLoader.TaskList<TRet> taskList) {
        if (taskList != null) {
            if (taskList.getTasks().size() != 0) {
                this.loadEach(taskList);
            }
        }
    }

    /**
     * Each task is loaded on its own, with a separate subscription and callback.
     */
    public final void loadEach(DataLoader.TaskList<TRet> taskList) {
        for (DataTask<TRet> task : taskList.getTasks()) {
            this.load(task);
        }
    }


}
