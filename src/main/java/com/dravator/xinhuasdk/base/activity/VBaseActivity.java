/*
 * Generic activity base that inflates a ViewBinding by reflection and runs a fixed onCreate
 * sequence. It first checks the APK signature against a manifest value, applies an optional
 * grayscale filter, installs swipe-back and registers with EventBus. Then, if shouldInitialize
 * allows, it calls onBeforeBinding, inflateBinding, setupContentView, ButterKnife,
 * createStateLayout, initWidget and initData in that order; subclasses override these as hooks.
 * Exceptions from that sequence are printed, not rethrown. The class also offers fragment
 * add/replace helpers and back handling that tries fragment handlers, then the back stack, then
 * finish. It unregisters from EventBus on destroy.
 */
package com.dravator.xinhuasdk.base.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.swipeback.SwipeBackLayout;
import app.download.ToastUtils2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import config.GrayscaleManager;
import delegate.ActivityContract;
import app.ui.empty.BaseEmptyView;
import fragment.BackHandlerHelper;
import emptyload.EmptyLoadView;
import swipe.SwipeBackHelper;
import swipe.SwipeBackSupport;
import app.download.AppContext;
import util.FileNameUtils;

/**
 * 适用于使用 ViewBinding 的 Activity 基类。
 */
public abstract class VBaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements ActivityContract, SwipeBackSupport {

    /**
     * Set by inflateBinding during onCreate. It is null before then, or when no binding class is
     * found.
     */
    public VB binding;
    public SwipeBackHelper swipeBackHelper;
    /**
     * Holds the last fragment passed to addFragment or replaceFragment; back-stack pops do not
     * update it.
     */
    public Fragment currentFragment;
    /**
     * Built after the content view is set, so createStateLayout overrides can reach the views from
     * the binding.
     */
    public EmptyLoadView loadingLayout;


    /**
     * When this returns false, onBackPressed ignores any back press that no fragment handler
     * consumed.
     */
    public boolean isBackPressed() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public Fragment findFragmentByTag2(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }


    /**
     * Skips null fragments and finishing activities. commitAllowingStateLoss lets the commit go
     * through even after state is saved, but then it is not restored if the activity is recreated.
     */
    public void addFragment(int containerViewId, Fragment fragment, String fragmentTag) {
        if (fragment == null || isFinishing()) {
            return;
        }
        currentFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, fragmentTag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void replaceFragment(int containerViewId, Fragment fragment, String fragmentTag) {
        if (fragment == null || isFinishing()) {
            return;
        }
        currentFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, fragmentTag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void scrollToFinishActivity() {
        finish();
    }


    /**
     * Walks up the class hierarchy to find the first generic type argument whose class name ends
     * in "Binding". Example: for MyActivity extends VBaseBizActivity<ActivityMainBinding,
     * MyPresenter>, the generic superclass is parameterised and ActivityMainBinding matches. Type
     * variables such as VB are not Class objects and are skipped. Reaching Object's null
     * superclass returns null.
     */
    private Class<?> findBindingClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type type2 : ((ParameterizedType) type).getActualTypeArguments()) {
                if (type2 instanceof Class
                        && ((Class) type2).getName().endsWith("Binding")) {
                    return (Class) type2;
                }
            }
            return findBindingClass(clazz.getSuperclass());
        } else {
            return findBindingClass(clazz.getSuperclass());
        }
    }


    /**
     * By default the binding root becomes the whole content view; VBaseTitleActivity overrides
     * this to wrap the root in a title layout.
     */
    public void setupContentView() {
        setContentView(binding.getRoot());
    }

    /**
     * onCreate passes the intent's extras here. Returning false finishes the activity before any
     * binding is inflated.
     */
    public boolean shouldInitialize(@Nullable Bundle savedInstanceState) {
        return true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The swipe-back helper is created here in onCreate because onPostCreate and findViewById
        // use it later.
        enforceSignature();
        applyGrayscaleIfNeeded();
        initSwipeBack();
        registerEventBus();

        // Any exception from shouldInitialize through initData is caught and printed, so the
        // activity stays open with whatever was set up so far.
        try {
            if (shouldInitialize(getIntent().getExtras())) {
                onBeforeBinding();
                binding = inflateBinding();
                setupContentView();
                // ButterKnife runs after setupContentView because it looks views up in the
                // activity's current hierarchy.
                ButterKnife.bind(this);

                // 初始化状态布局
                loadingLayout = createStateLayout();

                // 初始化控件
                initWidget(savedInstanceState);

                // 初始化数据
                initData(savedInstanceState);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 签名校验
     */
    private boolean checkPackageSignature() {
        // A missing or empty PACKAGE_SIGNATURES value turns the check off by returning true.
        // Otherwise the first signer's chars string is hashed with FileNameUtils.hash and must
        // exactly equal the meta-data value. A NameNotFoundException yields false.
        String packageSignatures = AppContext.getMetaData(this, "PACKAGE_SIGNATURES");
        if (!TextUtils.isEmpty(packageSignatures)) {
            try {
                PackageInfo packageInfo;
                PackageManager packageManager = getPackageManager();
                Signature[] signs;

                // Above API 28 (Android P) the signers come from signingInfo; on older versions
                // they come from the signatures array.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    packageInfo = packageManager.getPackageInfo(getPackageName(), 0x08000000);
                    signs = packageInfo.signingInfo.getApkContentsSigners();
                } else {
                    packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
                    signs = packageInfo.signatures;
                }
                String sha1 = FileNameUtils.hash(signs[0].toCharsString());
                return sha1.equals(packageSignatures);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * On a mismatch it logs the error, shows a toast naming the app and finishes the activity.
     */
    public final void enforceSignature() {
        //签名校验,不一致蛋碎
        if (!checkPackageSignature()) {
            int package_sign_error = R.string.package_sign_error;
            android.util.Log.i("VBaseActivity", getString(package_sign_error));
            ToastUtils2.show(getString(package_sign_error, getString(R.string.app_name)));
            finish();
        }
    }

    /**
     * 是否开启全局灰色，直接返回true
     */
    public boolean isGrayscaleEnabled() {
        // A per-activity switch: grayscale applies only when both this and GrayscaleManager's flag
        // are true.
        return true;
    }

    /**
     * 启用全局灰度（Grayscale）功能
     */
    public void applyGrayscale() {
        // 创建画笔实例
        Paint paint = new Paint();
        // 创建颜色矩阵
        ColorMatrix cm = new ColorMatrix();
        // 设置饱和度
        cm.setSaturation(0);
        // 设置画笔的颜色过滤器
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // 以硬件层应用该画笔
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public final void applyGrayscaleIfNeeded() {
        if (GrayscaleManager.getInstance().isEnabled() && isGrayscaleEnabled()) {
            applyGrayscale();
        }
    }

    public final void initSwipeBack() {
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    public final void registerEventBus() {
        if (useEventBus()) {
            // Paired with the unregister call in onDestroy, which checks useEventBus again. An
            // override must return the same value for the whole lifecycle.
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    /**
     * 获取错误后的重试布局
     */
    public EmptyLoadView createStateLayout() {
        // The state layout covers the whole activity, and its retry action forwards to onRetry.
        return EmptyLoadView.builder()
                .target(this)
                .setRetryListener(new BaseEmptyView.EmptyRetryListener() {
                    @Override
                    public void onRetry(View view) {
                        VBaseActivity.this.onRetry();
                    }
                })
                .build();
    }

    public void onRetry() {

    }

    // 在创建 ViewBinding 之前调用
    public void onBeforeBinding() {

    }

    public void initWidget(Bundle savedInstanceState) {

    }

    // 进行逻辑处理
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Finishes the swipe-back helper's setup once the content views exist.
        swipeBackHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        // When the normal lookup finds nothing, the swipe-back helper's views are searched.
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setBackEnable(boolean enable) {
        getBackLayout().setEnableGesture(enable);
    }

    @Override
    public void onBackPressed() {
        // Order: the fragment BackHandlerHelper goes first. Then, if isBackPressed allows, the
        // fragment back stack is popped, and the activity finishes only when there was nothing to
        // pop.
        if (!BackHandlerHelper.handleBackPress(this)) {
            if (isBackPressed()) {
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    scrollToFinishActivity();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same useEventBus check as registerEventBus.
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取当前页的 ViewBinding 对象
     */
    public VB inflateBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Finds the binding class and calls its static inflate(LayoutInflater) method. It returns
        // null when no class is found. Reflection exceptions propagate to onCreate's catch.
        Class<?> viewBindingClass = findBindingClass(getClass());
        if (viewBindingClass == null) {
            return null;
        }
        Method inflate = viewBindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
        // The receiver is null because inflate is a static method.
        return (VB) inflate.invoke(null, getLayoutInflater());
    }
}
