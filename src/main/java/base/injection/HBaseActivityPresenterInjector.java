/*
 * Dagger-style members injector that fills an HBaseActivity's mPresenter field. injectMembers
 * takes one presenter from the held Provider and passes it to the static injectPresenter, which
 * assigns the field directly, so either path can be used to set it.
 */
package base.injection;

import com.dravator.xinhuasdk.base.activity.HBaseActivity;

import mvp.BasePresenter3;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

public final class HBaseActivityPresenterInjector<P extends BasePresenter3> implements MembersInjector<HBaseActivity<P>> {
    public final Provider<P> provider;

    public HBaseActivityPresenterInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends BasePresenter3> MembersInjector<HBaseActivity<P>> create(
            Provider<P> provider) {
        return new HBaseActivityPresenterInjector<>(provider);
    }

    @InjectedFieldSignature("com.dravator.xinhuasdk.base.activity.HBaseActivity.mPresenter")
    public static <P extends BasePresenter3> void injectPresenter(
            HBaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }

    @Override
    public void injectMembers(HBaseActivity<P> instance) {
        // provider.get() runs again on every injectMembers call; this class keeps no presenter of
        // its own between calls.
        injectPresenter(instance, provider.get());
    }
}
