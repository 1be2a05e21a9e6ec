package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import app.App;
import delegate.ActivityContract;
import mvp.BasePresenter3;

/**
 * SDK MVP activity: the app component injects mPresenter (setupActivityComponent runs before
 * super.onCreate), EventBus registration follows useEventBus(), and the presenter is destroyed with
 * the screen.
 */
public abstract class HBaseActivity<P extends BasePresenter3> extends RxAppCompatActivity
        implements ActivityContract {

    @Inject
    public P mPresenter;

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getApplication() instanceof App) {
            setupActivityComponent(((App) getApplication()).getAppComponent());
        }
        super.onCreate(savedInstanceState);
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Closes the screen (also what the swipe-back gesture ends in). */
    public void scrollToFinishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
