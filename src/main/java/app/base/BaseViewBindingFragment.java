/*
 * Base fragment that inflates its view binding by reflection from the subclass's generic type
 * argument, builds its view once and reuses it, and wraps the content in an empty/loading view.
 * onCreateView calls getViewBinding, onBindViewBefore, initContentView, getEmptyLoadX, initWidget
 * and initData in that order, so each hook can rely on the ones before it. When isEventBus is true
 * the fragment registers with EventBus on create and unregisters on destroy. It keeps the
 * attaching context and activity until detach.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import emptyload.EmptyLoadView;
import app.ui.empty.BaseEmptyView;
import app.fragment.BackPressListener;

public class BaseViewBindingFragment<VB extends ViewBinding> extends PageHost implements BackPressListener {
    public EmptyLoadView emptyLoad;
    public Context context;
    public Activity activity;
    public View rootView;
    /**
     * rootView and viewBinding are not cleared anywhere here, so a later onCreateView returns the
     * same view instead of inflating again.
     */
    public VB viewBinding;

    public BaseViewBindingFragment() {
        // Gives every instance an arguments bundle, so initBundle receives a Bundle even when the
        // caller set no arguments.
        setArguments(new Bundle());
    }

    /**
     * 泛型反射构造
     */
    private Type getBindingBaseClass(Class<?> clazz) {
        // Walks up from the given class and returns the first actual type argument that is a Class
        // whose name ends in "Binding". For example, FooFragment extends
        // BaseTitleFragment<FragmentFooBinding> yields FragmentFooBinding. Type variables such as
        // VB are not Classes and are skipped, and going past Object returns null.
        if (clazz == null) {
            return null;
        }
        Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] genericClasses = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            for (Type type : genericClasses) {
                if (type instanceof Class) {
                    String typeName = ((Class) type).getName();
                    if (typeName.endsWith("Binding")) {
                        return type;
                    }
                }
            }
            // No binding among this class's type arguments, so the search continues in the
            // superclass.
            return getBindingBaseClass(clazz.getSuperclass());
        } else {
            return getBindingBaseClass(clazz.getSuperclass());
        }
    }

    @Override
    public void onAttach(@org.jetbrains.annotations.NotNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the fragment to be attached to an Activity context.
        this.activity = (Activity) context;
    }

    /**
     * 是否使用eventbus,默认使用
     */
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        if (isEventBus()) {
            // The check prevents a second registration, which EventBus rejects for a subscriber
            // that is already registered.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * desc : 初始化传入参数
     *
     * @param arguments arguments
     */
    public void initBundle(Bundle arguments) {

    }

    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier creation is removed from its old parent, because a view
        // cannot be added to a second parent. The init hooks are not run again for it.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        } else {
            try {
                viewBinding = getViewBinding();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                // A reflection failure is rethrown with its cause.
                throw new IllegalStateException(e);
            }
            onBindViewBefore();
            rootView = initContentView();
            emptyLoad = getEmptyLoadX();
            // When the empty/loading layout holds rootView as its first child, that layout becomes
            // the view returned to the fragment manager.
            if (emptyLoad.getLoadLayout().getChildAt(0) == rootView) {
                rootView = emptyLoad.getLoadLayout();
            }

            initWidget(savedInstanceState);
            initData(savedInstanceState);
        }
        return rootView;
    }

    public void onBindViewBefore() {

    }

    public View initContentView() {
        return viewBinding.getRoot();
    }

    public EmptyLoadView getEmptyLoadX() {
        // Uses the rootView field, which onCreateView sets from initContentView just before
        // calling this.
        return EmptyLoadView.builder().wrap(rootView)
                .retryListener(new BaseEmptyView.EmptyRetryListener() {
                    @Override
                    public void onRetry(View view) {
                        onClickEmptyLayout();
                    }
                }).build();
    }

    public void onClickEmptyLayout() {
    }

    public <T extends View> T findViewById(int id) {
        // Searches only inside the binding's root, so views of any layout wrapped around it are
        // not found.
        return viewBinding.getRoot().findViewById(id);
    }

    /**
     * desc : 初始化控件
     *
     * @param savedInstanceState savedInstanceState
     */
    public void initWidget(Bundle savedInstanceState) {

    }

    /**
     * desc : 初始化数据
     *
     * @param savedInstanceState savedInstanceState
     */
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters under the same isEventBus condition that was used to register.
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
        this.activity = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // Only called when the fragment is recreated with saved state.
            onRestartInstance(savedInstanceState);
        }
    }

    /**
     * desc : 这时虽然fragment恢复回来了，但是数据丢失了，所以需要恢复数据。
     *
     * @param savedInstanceState bundle
     */
    public void onRestartInstance(Bundle savedInstanceState) {

    }


    public VB getViewBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Type type = getBindingBaseClass(this.getClass());
        if (type == null) return null;
        // Invokes the binding class's static inflate(LayoutInflater); the null receiver works
        // because the method is static.
        return (VB) ((Class) type).getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
