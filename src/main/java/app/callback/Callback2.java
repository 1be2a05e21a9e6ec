package app.callback;

/**
 * Outcome of one background request: onStart before the work, then onSuccess or onError, then
 * onComplete (DataLoader, DataTask, LogicRequest, OrderQueue).
 */
public interface Callback2<T> {

    void onStart();

    void onSuccess(T obj);

    void onError(Throwable e);

    void onComplete();
}
