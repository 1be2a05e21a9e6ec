/*
 * Dagger members injector that fills a fragment's mPresenter field. create wraps a presenter
 * Provider. Each injectMembers call takes one presenter from the provider and hands it to the
 * static injectPresenter, which writes the field directly. Whether that presenter is new or shared
 * depends on the provider's scope.
 */
package app.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import mvp.BasePresenter3;
import dagger.internal.InjectedFieldSignature;

public final class PresenterMembersInjector<P extends BasePresenter3> implements MembersInjector<HBaseFragment<P>> {
    public final Provider<P> presenterProvider;

    public PresenterMembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends BasePresenter3> MembersInjector<HBaseFragment<P>> create(Provider<P> presenterProvider) {
        return new PresenterMembersInjector<>(presenterProvider);
    }

    /**
     * Dagger's marker naming the field this method writes.
     */
    @InjectedFieldSignature("com.dravator.xinhuasdk.base.fragment.HBaseFragment.mPresenter")
    public static <P extends BasePresenter3> void injectPresenter(HBaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }

    @Override
    public void injectMembers(HBaseFragment<P> instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
