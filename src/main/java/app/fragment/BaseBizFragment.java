/*
 * Base for fragments that use an injected presenter. In onCreate, after the parent's setup, the
 * subclass injects its members from the application component. In onDestroy the presenter is told
 * to tear down and the reference is then dropped.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import javax.inject.Inject;

import mvp.BasePresenter3;
import mvp.BaseView;
import app.App;
import di.AppComponent;

public abstract class BaseBizFragment<VB extends ViewBinding, P extends BasePresenter3> extends BaseFragment2<VB> implements BackPressListener, BaseView {

    @Inject
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This depends on onAttach having already stored context and on the host activity's
        // application being an App; if either does not hold, the cast throws.
        injectAppComponent(((App)((Activity)context).getApplication()).getAppComponent());
    }

    /** Injects this fragment's members (the presenter) from the application's component. */
    public abstract void injectAppComponent(AppComponent appComponent);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // The field is cleared so the fragment no longer holds the destroyed presenter.
        presenter = null;
    }

}
