package app.fragment;

import javax.inject.Provider;

import lo.g_2;
import mvp.BasePresenter3;
import no.i_2;

public final class PresenterMembersInjector<P extends BasePresenter3> implements g_2<HBaseFragment<P>> {
    public final Provider<P> presenterProvider;

    public PresenterMembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends BasePresenter3> g_2<HBaseFragment<P>> create(Provider<P> presenterProvider) {
        return new PresenterMembersInjector<>(presenterProvider);
    }

    @i_2("com.dravator.xinhuasdk.base.fragment.HBaseFragment.mPresenter")
    public static <P extends BasePresenter3> void injectPresenter(HBaseFragment<P> instance, P presenter) {
        // The field is assigned directly, so mPresenter must be visible from this package.
        instance.mPresenter = presenter;
    }

    @Override
    public void a(HBaseFragment<P> instance) {
        // Every injection takes a new get() from the provider. The provider's scope decides
        // whether presenters are shared.
        injectPresenter(instance, presenterProvider.get());
    }
}
