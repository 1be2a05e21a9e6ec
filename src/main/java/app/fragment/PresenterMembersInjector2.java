/*
 * Dagger members injector for BaseBizFragment. It keeps a Provider of the presenter type, and
 * injectMembers asks it for one presenter per call, which the static injectPresenter assigns
 * straight to the fragment's public presenter field. create builds an instance for a given
 * provider.
 */
package app.fragment;

import androidx.viewbinding.ViewBinding;

import javax.inject.Provider;

import mvp.BasePresenter3;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PresenterMembersInjector2<VB extends ViewBinding, P extends BasePresenter3> implements MembersInjector<BaseBizFragment<VB, P>> {
    public final Provider<P> presenterProvider;

    public PresenterMembersInjector2(Provider<P> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static <VB extends ViewBinding, P extends BasePresenter3> MembersInjector<BaseBizFragment<VB, P>> create(Provider<P> presenterProvider) {
        return new PresenterMembersInjector2<VB, P>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseBizFragment<VB, P> instance) {
        // Whether repeated calls return the same presenter depends on how the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.dravator.xinhuasdk.base.fragment.VBaseBizFragment.mPresenter")
    public static <VB extends ViewBinding, P extends BasePresenter3> void injectPresenter(BaseBizFragment<VB, P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
