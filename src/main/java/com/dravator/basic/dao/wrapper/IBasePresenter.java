package com.dravator.basic.dao.wrapper;

/**
 * Root of every *Wrapper.Presenter.
 */
public interface IBasePresenter {

    void start();

    void destroy();
}
