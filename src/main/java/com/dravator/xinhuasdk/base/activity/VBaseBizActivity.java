/*
 * Adds a Dagger-injected presenter to VBaseActivity. The subclass injects through
 * setupActivityComponent before the base lifecycle runs, and onDestroy releases the presenter.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mvp.BasePresenter3;

import javax.inject.Inject;

import app.App;

public abstract class VBaseBizActivity<VB extends ViewBinding,P extends BasePresenter3> extends VBaseActivity<VB> {

    @Inject
    public P presenter ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because initWidget and initData run inside
        // it.
        setupActivityComponent(((App) getApplication()).getAppComponent());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.onDestroy();
            presenter = null;
        }
    }
}
