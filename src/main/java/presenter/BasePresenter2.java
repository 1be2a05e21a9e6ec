/*
 * A presenter holding a model and a view, either of which may be left out at construction.
 */
package presenter;

import mvp.BasePresenter3;

/**
 * Presenter holding a model and a view (TabPagerFragment's presenter type).
 */
public class BasePresenter2<M, V> implements BasePresenter3 {

    protected M mModel;
    protected V mRootView;

    public BasePresenter2(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    public BasePresenter2(V rootView) {
        this.mRootView = rootView;
    }

    public BasePresenter2() {
    }

    @Override
    public void onStart() {
    }

    /**
     * Both references are dropped at destroy so the presenter no longer holds the view; any later
     * use must expect null.
     */
    @Override
    public void onDestroy() {
        mModel = null;
        mRootView = null;
    }
}
