package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import emptyload.EmptyLoadView;

/**
 * A screen whose ViewBinding (the type argument, inflated by reflection) sits under a title bar.
 * Order: initBundle (false finishes the screen), layout, initWidget, initData. The several names
 * the screens use for one member are all here: the hook initBundle == parseArguments == initParams,
 * binding == viewBinding == viewBind == vb, titleBar == mTitleBar, the divider under the title bar
 * titleDivider == mTitleDivider == dividerView == divider == titleLine, context == mContext,
 * activity == mActivity, mFragment == currentFragment.
 */
public abstract class BaseTitleActivity<VB extends ViewBinding> extends BaseActivityKt {

    public VB binding;
    public VB viewBinding;
    public VB viewBind;
    public VB vb;

    public TitleBar titleBar;
    public TitleBar mTitleBar;

    public View titleDivider;
    public View mTitleDivider;
    public View dividerView;
    public View divider;
    public View titleLine;

    /** Spacer of the status bar's height above the title bar. */
    public View topView;
    /** The title bar with its divider. */
    public FrameLayout titleBarLayout;
    /** Spinner in the middle of the content area. */
    public View loadingView;
    /** State views (loading, empty, error) over the content area, below the title bar. */
    public EmptyLoadView stateLayout;
    public FrameLayout contentLayout;
    /** The whole screen under the status bar. */
    public RelativeLayout rootLayout;

    public Context context;
    public Context mContext;
    public Activity activity;
    public Activity mActivity;

    public Fragment mFragment;
    public Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = this;
        activity = mActivity = this;
        if (!initBundle(getIntent().getExtras())) {
            finish();
            return;
        }
        setupLayout();
        initWidget(savedInstanceState);
        initData(savedInstanceState);
        initData();
    }

    private void setupLayout() {
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_base_title, null, false);
        rootLayout = root;
        topView = root.findViewById(R.id.top_view);
        titleBarLayout = root.findViewById(R.id.title_bar_layout);
        titleBar = mTitleBar = root.findViewById(R.id.title_bar);
        titleDivider = mTitleDivider = dividerView = divider = titleLine = root.findViewById(R.id.title_divider);
        contentLayout = root.findViewById(R.id.content_layout);
        loadingView = root.findViewById(R.id.loading_view);

        binding = viewBinding = viewBind = vb = inflateBinding();
        View content = binding == null ? null : onCreateContentView(binding);
        if (content != null) {
            contentLayout.addView(content, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The window draws under the status bar; topView takes its height.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        topView.getLayoutParams().height = statusBarHeight();

        if (isFullScreen()) {
            // Content fills the screen, no title bar.
            root.findViewById(R.id.header_layout).setVisibility(View.GONE);
            contentOnTop(true);
        } else if (isTitleBarTransparent()) {
            // The title bar floats over the content.
            titleBarLayout.setBackgroundColor(Color.TRANSPARENT);
            titleBar.setBackgroundColor(Color.TRANSPARENT);
            titleDivider.setVisibility(View.GONE);
            contentOnTop(true);
        }
        setContentView(root);
        stateLayout = createStateLayout();
    }

    private void contentOnTop(boolean onTop) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        if (onTop) {
            params.removeRule(RelativeLayout.BELOW);
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.header_layout);
        }
        contentLayout.setLayoutParams(params);
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** The view that goes into the content area; the binding's root unless a subclass wraps it. */
    public View onCreateContentView(VB binding) {
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        Class<?> bindingClass = findBindingClass(getClass());
        if (bindingClass == null) {
            return null;
        }
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    private static Class<?> findBindingClass(Class<?> clazz) {
        while (clazz != null) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /** State views over the content area, below the title bar; retry goes to onRetry. */
    public EmptyLoadView createStateLayout() {
        return EmptyLoadView.startBuilder().target(contentLayout).setOnRetryListener(v -> onRetry()).build();
    }

    /** Reads the intent extras; false finishes the screen before its layout is made. */
    public boolean initBundle(Bundle bundle) {
        return parseArguments(bundle);
    }

    public boolean parseArguments(Bundle bundle) {
        return initParams(bundle);
    }

    public boolean initParams(Bundle bundle) {
        return true;
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    /** Content fills the whole screen and no title bar is shown. */
    public boolean isFullScreen() {
        return false;
    }

    /** The title bar is transparent and lies over the content. */
    public boolean isTitleBarTransparent() {
        return false;
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment) {
        addFragment(containerViewId, fragment, null);
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment, String tag) {
        if (fragment == null || isFinishing()) {
            return;
        }
        mFragment = currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment, tag)
                .commitAllowingStateLoss();
    }
}
