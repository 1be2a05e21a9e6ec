package app.fragment;

import androidx.viewbinding.ViewBinding;

import javax.inject.Provider;

import hm.BasePresenter3;
import lo.g_2;
import no.i_2;

/**
 * Members injector that fills BaseBizFragment.presenter from a provider.
 */
public final class PresenterMembersInjector2<VB extends ViewBinding, P extends BasePresenter3> implements g_2<BaseBizFragment<VB, P>> {
    public final Provider<P> presenterProvider;

    public PresenterMembersInjector2(Provider<P> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static <VB extends ViewBinding, P extends BasePresenter3> g_2<BaseBizFragment<VB, P>> create(Provider<P> presenterProvider) {
        return new PresenterMembersInjector2<VB, P>(presenterProvider);
    }

    @Override
    public void a(BaseBizFragment<VB, P> instance) {
        // Each injection asks the provider again rather than reusing an earlier value.
        injectPresenter(instance, presenterProvider.get());
    }

    @i_2("com.dravator.xinhuasdk.base.fragment.VBaseBizFragment.mPresenter")
    public static <VB extends ViewBinding, P extends BasePresenter3> void injectPresenter(BaseBizFragment<VB, P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
