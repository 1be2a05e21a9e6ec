package com.dravator.basic.core.base;

import android.os.Bundle;

/**
 * A ButterKnife fragment (see {@link BaseFragment}) holding the presenter of its screen in
 * mPresenter (presenter names the same object once a subclass sets both). initViews runs once the
 * views are bound, initData right after it.
 *
 * @param <P> the presenter type
 */
public abstract class BasePresenterFragment<P> extends BaseFragment {

    public P mPresenter;
    public P presenter;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initData();
    }

    public void initViews() {
    }

    public void initData() {
    }
}
