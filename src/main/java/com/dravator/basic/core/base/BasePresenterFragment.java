package com.dravator.basic.core.base;

import android.os.Bundle;

/**
 * A ButterKnife fragment (see {@link BaseFragment}) holding the presenter of its screen in
 * mPresenter (presenter names the same object once a subclass sets both); when P has a
 * (Context, view) constructor this fragment fits, the presenter is made before initViews. initViews runs once the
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
        if (mPresenter == null && presenter == null) {
            P created = PresenterCreator.create(this, getContext(), BasePresenterFragment.class);
            if (created != null) {
                mPresenter = created;
                if (presenter == null) {
                    presenter = created;
                }
            }
        }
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
