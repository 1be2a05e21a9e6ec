/*
 * Shared fragment base that ties view creation to lifecycle hooks. onAttach stores the context,
 * and onCreate passes the arguments bundle to initBundle and registers with the default EventBus.
 * onCreateView builds the binding by reflection and binds ButterKnife, then runs the hooks in a
 * fixed order; on later calls it reuses the cached view. The viewInitialized and lazyLoaded flags
 * make onFirstVisible run once, either when the view is built or when setUserVisibleHint first
 * turns true. onDestroy unbinds and unregisters.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import mvp.BaseView;
import org.jetbrains.annotations.NotNull;

public abstract class BaseFragment2<VB extends ViewBinding> extends BaseFragment implements BackPressListener, BaseView {

    public View contentView;

    public Unbinder unbinder;

    public boolean viewInitialized;

    public boolean lazyLoaded;

    public Context context;

    public VB binding;

    public BaseFragment2() {
        // Starting with an empty bundle means getArguments in onCreate is non-null even when the
        // creator supplies no arguments.
        setArguments(new Bundle());
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        registerEventBus();
    }

    public void initBundle(Bundle bundle) {

    }

    private void registerEventBus() {
        // EventBus throws when the same subscriber is registered twice, so registration is checked
        // first.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public VB getViewBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // A null result leaves binding null, so a subclass in that case must override
        // initContentView to supply a view.
        Type superclassType = getBindingBaseClass(getClass());
        if (superclassType == null) {
            return null;
        }
        Class<VB> binding = (Class<VB>) superclassType;
        // View binding classes declare a static inflate(LayoutInflater), so invoke is called with
        // a null receiver.
        Method method = binding.getDeclaredMethod("inflate", LayoutInflater.class);
        return (VB) method.invoke(null, getLayoutInflater());
    }

    // Walks up the class hierarchy to find the ViewBinding type argument
    public final Type getBindingBaseClass(Class<?> clz) {
        if (clz == null) {
            return null;
        }
        // Example: for class Foo extends BaseBizFragment<FragmentFooBinding, FooPresenter>, the
        // generic superclass has arguments FragmentFooBinding and FooPresenter; the first is a
        // Class whose name ends in "Binding", so it is returned. Type variables such as VB are not
        // Class instances and are skipped.
        Type type = clz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type actualTypeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (actualTypeArgument instanceof Class) {
                    Class<?> clzz = (Class<?>) actualTypeArgument;
                    if (clzz.getName().endsWith("Binding")) {
                        return clzz;
                    }
                }
            }
            // Both branches climb one level; the walk ends with null once getSuperclass passes
            // Object.
            return getBindingBaseClass(clz.getSuperclass());
        } else {
            return getBindingBaseClass(clz.getSuperclass());
        }
    }

    public View initContentView() {
        return binding.getRoot();
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is still attached to its previous container, and Android refuses to add
        // a child that already has a parent, so it is detached first. None of the init hooks run
        // again on this path.
        if (null != contentView) {
            ViewGroup mViewGroup = (ViewGroup) contentView.getParent();
            if (null != mViewGroup) {
                mViewGroup.removeView(contentView);
            }
        } else {
            try {
                binding = getViewBinding();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                // Reflection failures are only printed, and binding stays null.
                e.printStackTrace();
            }
            onBindViewBefore();
            // contentView must exist before ButterKnife binds to it, and onBindViewBefore runs
            // before either step.
            contentView = initContentView();
            unbinder = ButterKnife.bind(this, contentView);
            // State is only restored when the fragment is being recreated; initWidget and initData
            // then run in that order on every first build.
            if (null != savedInstanceState) {
                onRestartInstance(savedInstanceState);
            }
            initWidget(savedInstanceState);
            initData(savedInstanceState);
            // This is set only after the hooks have finished, so setUserVisibleHint calls made
            // earlier are ignored.
            viewInitialized = true;
            // This covers a fragment that was already visible before its view existed, since
            // setUserVisibleHint returned early in that case.
            if (getUserVisibleHint() && !lazyLoaded) {
                onFirstVisible();
                lazyLoaded = true;
            }
        }
        return contentView;
    }

    public void onBindViewBefore() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, context is null, so code that uses it must not run after this point.
        context = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void initData(Bundle savedInstanceState) {

    }

    public void initWidget(Bundle savedInstanceState) {

    }

    public void onRestartInstance(Bundle bundle) {

    }

    public Fragment findChildFragment(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before view creation are skipped here, and onCreateView handles the
        // first visibility instead.
        if (!viewInitialized) return;
        if (isVisibleToUser) {
            if (!lazyLoaded) {
                onFirstVisible();
                lazyLoaded = true;
            } else {
                onVisibleAgain();
            }
        } else {
            onInvisible();
        }
    }

    public void onFirstVisible() {

    }

    public void onVisibleAgain() {

    }

    public void onInvisible() {

    }

    public <T extends View> T findViewById(int id) {
        // This searches only the binding's root, so binding must be non-null.
        return binding.getRoot().findViewById(id);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object messageEvent) {
    }

    @Override
    public boolean useEventBus() {
        // Both registration and unregistration check this flag, so a subclass that returns false
        // skips both.
        return true;
    }

}
