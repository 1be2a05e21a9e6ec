/*
 * Dagger-style members injector for VBaseBizActivity. create wraps a presenter Provider, and
 * injectMembers fetches one presenter from it and hands it to the static injectPresenter, which
 * writes it straight into the activity's presenter field. The static method can also be called
 * alone when a presenter is already at hand.
 */
package base.injection;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.base.activity.VBaseBizActivity;

import mvp.BasePresenter3;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

/**
 * Assigns VBaseBizActivity.presenter from the provider. VB only carries the activity's type and
 * is not used here.
 */
public final class VBaseBizActivityPresenterInjector<VB extends ViewBinding, P extends BasePresenter3> implements MembersInjector<VBaseBizActivity<VB, P>> {
    public final Provider<P> provider;

    public VBaseBizActivityPresenterInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <VB extends ViewBinding, P extends BasePresenter3> MembersInjector<VBaseBizActivity<VB, P>> create(
            Provider<P> provider) {
        return new VBaseBizActivityPresenterInjector<>(provider);
    }

    @InjectedFieldSignature("com.dravator.xinhuasdk.base.activity.VBaseBizActivity.presenter")
    public static <VB extends ViewBinding, P extends BasePresenter3> void injectPresenter(
            VBaseBizActivity<VB, P> instance, P presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(VBaseBizActivity<VB, P> instance) {
        // A fresh get() is made for each injected activity, since no presenter is cached in this
        // class.
        injectPresenter(instance, provider.get());
    }
}
