package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import app.base.BaseFragment2;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ButterKnife fragments: inflates the layout id into rootView (once per instance; a
 * recreated view reuses it), binds the views, registers with EventBus when {@link #isEventBus()} says
 * so or the class has @Subscribe methods, then runs initBundle, initWidget and initData. The layout
 * id comes from getLayoutId() or getContentView(), whichever the subclass overrides.
 */
public abstract class BaseFragment extends BaseFragment2 {

    public View rootView;
    /** The inflated layout itself (rootView may be replaced by a wrapper in subclasses). */
    public View contentRootView;
    public Activity mActivity;
    public Context mContext;
    /** The page address, for fragments that show one. */
    public String currentUrl;

    private Unbinder unbinder;

    public int getLayoutId() {
        return getContentView();
    }

    public int getContentView() {
        return 0;
    }

    public boolean isEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((isEventBus() || hasSubscriberMethods()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        contentRootView = rootView;
        unbinder = ButterKnife.bind(this, rootView);
        initBundle(getArguments());
        initWidget(savedInstanceState);
        initData(savedInstanceState);
        return rootView;
    }

    public void initBundle(Bundle bundle) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    private boolean hasSubscriberMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
