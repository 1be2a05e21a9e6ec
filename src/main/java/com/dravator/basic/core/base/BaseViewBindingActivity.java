/*
 * Builds an activity from its ViewBinding type argument. onCreate colours the window, checks the
 * extras, optionally sets up swipe-back, inflates the binding by reflection and sets it as
 * content. It then runs the subclass hooks in a fixed order, calling initFragment only when
 * hasFragment() is true. Swipe-back needs both onCreate and onPostCreate passed to its helper, so
 * the helper is kept in a field.
 */
package com.dravator.basic.core.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import swipe.SwipeBackHelper;

/**
 * A screen made of its ViewBinding (the type argument, inflated by reflection), optionally hosting
 * one fragment. Order: setupWindow, initBundle (false finishes the screen), layout, setupViews,
 * initWidget, initFragment (when hasFragment()), initData.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivityKt {

    public VB vb;
    public VB binding;
    public Fragment currentFragment;

    private SwipeBackHelper swipeBackHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is coloured before initBundle, so it is set even for a screen that
        // finishes at once.
        setupWindow();
        if (!initBundle(getIntent().getExtras())) {
            finish();
            return;
        }
        if (isSwipeBackEnabled()) {
            swipeBackHelper = new SwipeBackHelper(this);
            swipeBackHelper.onActivityCreate();
        }
        // If no ViewBinding type argument is found, both fields stay null and no content view is
        // set, but setupViews and the later hooks still run.
        vb = binding = inflateBinding();
        if (vb != null) {
            setContentView(vb.getRoot());
        }
        setupViews();
        initWidget(savedInstanceState);
        if (hasFragment()) {
            initFragment();
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The helper is non-null only when isSwipeBackEnabled() returned true during onCreate.
        if (swipeBackHelper != null) {
            swipeBackHelper.onPostCreate();
        }
    }

    /** Colours the status bar with getStatusBarColor() and picks dark or light icons for it. */
    public void setupWindow() {
        int color;
        try {
            // An empty or null colour string, or one that Color.parseColor rejects, falls back to
            // white.
            color = TextUtils.isEmpty(getStatusBarColor()) ? Color.WHITE : Color.parseColor(getStatusBarColor());
        } catch (IllegalArgumentException e) {
            color = Color.WHITE;
        }
        getWindow().setStatusBarColor(color);
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // A bright bar gets dark icons: white has luminance 1.0, above 0.5, so the
        // light-status-bar flag is set; black has 0, so the flag is cleared. Other flag bits are
        // kept.
        if (ColorUtils.calculateLuminance(color) > 0.5) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public String getStatusBarColor() {
        return "#FFFFFF";
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    /** Reads the intent extras; false finishes the screen before its layout is made. */
    public boolean initBundle(Bundle bundle) {
        return true;
    }

    public void setupViews() {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public boolean hasFragment() {
        return false;
    }

    /** Adds the screen's fragment (called when hasFragment() is true). */
    public void initFragment() {
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment) {
        addFragment(containerViewId, fragment, null);
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment, String tag) {
        // A null fragment or a finishing screen is ignored. commitAllowingStateLoss lets the add
        // go through even after state is saved, though the add is then not restored with the
        // activity.
        if (fragment == null || isFinishing()) {
            return;
        }
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void addFragmentToLayoutId(@IdRes int containerViewId, Fragment fragment) {
        addFragment(containerViewId, fragment, null);
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        // Walks up from the runtime class and takes the first type argument that is a ViewBinding
        // class. A type variable such as VB in an intermediate generic class is not a Class, so
        // the search moves on to the next superclass.
        Class<?> clazz = getClass();
        while (clazz != null) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            return (VB) ((Class<?>) argument).getMethod("inflate", LayoutInflater.class)
                                    .invoke(null, getLayoutInflater());
                        } catch (ReflectiveOperationException e) {
                            // The binding class needs a public static inflate(LayoutInflater); if
                            // it is missing or fails, this throws IllegalStateException.
                            throw new IllegalStateException("Cannot inflate " + argument, e);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
