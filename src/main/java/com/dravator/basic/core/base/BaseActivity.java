package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import app.download.StatusBarHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import dialog.LoadingDialogUtils;
import swipe.SwipeBackHelper;

/**
 * Base of the ButterKnife screens: sets the layout from {@link #getContentView()}, binds the views,
 * registers with EventBus (when {@link #isEventBus()} says so or the class has @Subscribe methods),
 * colours the status bar, greys the window in mourning mode, supports swipe-back, then calls the
 * init hooks. The hooks carry the several names the screens use; each is an empty hook here and they
 * run in this order: initView, initViews, init, initWidget, setupViews, initialize, initData,
 * loadAdFragment.
 *
 * @param <P> the screen's presenter type (Kotlin screens without one use BaseActivity&lt;Any&gt;)
 */
public abstract class BaseActivity<P> extends RxAppCompatActivity {

    /** The last BaseActivity that was resumed and not yet paused. */
    private static BaseActivity<?> topActivity;

    public P mPresenter;
    public P presenter;
    public Context mContext;
    public Context context;
    public Context hostContext;
    public Activity mActivity;
    public Activity activity;
    public Activity hostActivity;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** When the screen was created, in ms since the epoch (page-duration statistics). */
    public long enterTime;
    public int pageNum = 1;
    public int mPageNum = 1;
    public int pageSize = 10;
    public int mPageSize = 10;
    public Fragment currentFragment;

    private Unbinder unbinder;
    private SwipeBackHelper swipeBackHelper;
    private boolean eventBusRegistered;

    public abstract int getContentView();

    /**
     * Makes the screen's presenter when P is a presenter class with a (Context, view) constructor
     * that this screen fits; such a presenter hands itself to the screen's setPresenter. Screens
     * whose P has no such constructor make their presenter themselves.
     */
    @SuppressWarnings("unchecked")
    private void createPresenter() {
        if (mPresenter != null || presenter != null) {
            return;
        }
        Class<?> presenterClass = null;
        for (Class<?> clazz = getClass(); clazz != null && presenterClass == null; clazz = clazz.getSuperclass()) {
            java.lang.reflect.Type type = clazz.getGenericSuperclass();
            if (type instanceof java.lang.reflect.ParameterizedType
                    && ((java.lang.reflect.ParameterizedType) type).getRawType() == BaseActivity.class) {
                java.lang.reflect.Type argument = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    presenterClass = (Class<?>) argument;
                }
            }
        }
        if (presenterClass == null || presenterClass.isInterface()
                || java.lang.reflect.Modifier.isAbstract(presenterClass.getModifiers())) {
            return;
        }
        for (java.lang.reflect.Constructor<?> constructor : presenterClass.getConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 2 && params[0].isAssignableFrom(getClass()) && params[1].isInstance(this)) {
                try {
                    P created = (P) constructor.newInstance(this, this);
                    mPresenter = created;
                    if (presenter == null) {
                        presenter = created;
                    }
                } catch (ReflectiveOperationException e) {
                    android.util.Log.w("BaseActivity", "cannot create " + presenterClass.getName(), e);
                }
                return;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterTime = System.currentTimeMillis();
        mContext = context = hostContext = this;
        mActivity = activity = hostActivity = this;
        if (isSwipeBackEnabled() && enableSwipeBack()) {
            swipeBackHelper = new SwipeBackHelper(this);
            swipeBackHelper.onActivityCreate();
        }
        setWindowStyle();
        if (isFilterMode()) {
            enableFilterMode();
        }
        int layoutId = getContentView();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        createPresenter();
        if ((isEventBus() || hasSubscriberMethods()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
        initView();
        initViews();
        init();
        initWidget();
        initWidget(savedInstanceState);
        setupViews();
        initialize();
        initData();
        initData(savedInstanceState);
        loadAdFragment();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (swipeBackHelper != null) {
            swipeBackHelper.onPostCreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        topActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (topActivity == this) {
            topActivity = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBusRegistered || EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        mHandler.removeCallbacksAndMessages(null);
        if (topActivity == this) {
            topActivity = null;
        }
    }

    private boolean hasSubscriberMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    // ---- init hooks (one role, several names; all run, in this order) ----

    public void initView() {
    }

    public void initViews() {
    }

    public void init() {
    }

    public void initWidget() {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void setupViews() {
    }

    public void initialize() {
    }

    public void initData() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void loadAdFragment() {
    }

    // ---- page description ----

    public String getTitleText() {
        return "";
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public boolean isEventBus() {
        return false;
    }

    public boolean isDetailPage() {
        return false;
    }

    public boolean isHomeActivity() {
        return false;
    }

    /** The screen is the one in front. */
    public boolean isTopActivity() {
        return topActivity == this;
    }

    // ---- window and status bar ----

    public boolean isImmersive() {
        return true;
    }

    public boolean isWindowStyleEnabled() {
        return isImmersive();
    }

    public boolean isStatusBarTransparent() {
        return false;
    }

    /** True when the screen colours the status bar itself. */
    public boolean useCustomStatusBar() {
        return false;
    }

    /** Status bar colour as "#RRGGBB" (or "#AARRGGBB"). */
    public String getStatusBarColor() {
        return "#FFFFFF";
    }

    public void setWindowStyle() {
        if (!useCustomStatusBar() && isWindowStyleEnabled()) {
            applyWindowStyle(getWindow());
        }
    }

    /** Colours the window's status bar (or makes it transparent) and picks dark or light icons. */
    public void applyWindowStyle(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int color = parseColor(getStatusBarColor(), Color.WHITE);
        int uiFlags = window.getDecorView().getSystemUiVisibility();
        if (isStatusBarTransparent()) {
            color = Color.TRANSPARENT;
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        window.setStatusBarColor(color);
        boolean lightBackground = color == Color.TRANSPARENT
                ? !NightMode.isNight(this) : ColorUtils.calculateLuminance(color) > 0.5;
        if (lightBackground) {
            uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            uiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(uiFlags);
        StatusBarHelper.getInstance().setupWindow(window);
    }

    public void setupImmersiveWindow(Window window) {
        applyWindowStyle(window);
    }

    public void applyStatusBar(Window window) {
        applyWindowStyle(window);
    }

    /** Mourning grey mode is on for this screen. */
    public boolean isFilterMode() {
        return StatusBarHelper.getInstance().isEnabled()
                || (isHomeActivity() && StatusBarHelper.getInstance().isFilterOn());
    }

    /** Greys the whole window. */
    public void enableFilterMode() {
        StatusBarHelper.getInstance().initStatusBar(getWindow());
        StatusBarHelper.getInstance().setupWindow(getWindow());
    }

    private static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    // ---- swipe back ----

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean enableSwipeBack() {
        return true;
    }

    // ---- hooks the page hosts override ----

    public void hideTitleBar(boolean hide) {
    }

    public void showShareButton(boolean show) {
    }

    public void refreshStatus(boolean status) {
    }

    /** Shows the floating mini player after a delay; screens with a player host override it. */
    public void showFloatWindowDelay() {
    }

    public void closeFloatWindow() {
    }

    /** Shows or hides the loading dialog. */
    public void showLoading(boolean show) {
        if (show) {
            LoadingDialogUtils.show(this, null);
        } else {
            LoadingDialogUtils.dismiss();
        }
    }

    // ---- keyboard ----

    public void setSoftInputShown(boolean shown) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm == null) {
            return;
        }
        if (shown) {
            if (focus != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showSoftInput(boolean shown) {
        setSoftInputShown(shown);
    }

    public void onKeyboardVisibilityChanged(boolean shown) {
        setSoftInputShown(shown);
    }

    // ---- fragments ----

    public void addFragment(int containerViewId, Fragment fragment) {
        addFragment(containerViewId, fragment, null);
    }

    public void addFragment(int containerViewId, Fragment fragment, String tag) {
        if (fragment == null || isFinishing()) {
            return;
        }
        currentFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerViewId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    public void addFragmentToLayoutId(int containerViewId, Fragment fragment) {
        addFragment(containerViewId, fragment, null);
    }

    public void replaceFragment(int containerViewId, Fragment fragment) {
        if (fragment == null || isFinishing()) {
            return;
        }
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment)
                .commitAllowingStateLoss();
    }

    public void loadFragment(int containerViewId, Fragment fragment) {
        replaceFragment(containerViewId, fragment);
    }

    /** Night-mode check used for the icon colour on a transparent status bar. */
    private static final class NightMode {
        static boolean isNight(Context context) {
            int mode = context.getResources().getConfiguration().uiMode
                    & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
            return mode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        }
    }
}
