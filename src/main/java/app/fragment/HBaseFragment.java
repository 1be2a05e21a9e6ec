package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.App;
import base.BaseFragment;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import di.AppComponent;
import event.EventMessage;
import mvp.BasePresenter3;
import vl.BusEvent;

/**
 * SDK MVP fragment: inflates getRootLayoutId (by default getLayoutId) once, lets subclasses set the
 * root up, binds ButterKnife views, then runs initWidget and initData. The app component injects
 * mPresenter, which is destroyed with the fragment.
 */
public abstract class HBaseFragment<P extends BasePresenter3> extends BaseFragment {

    @Inject
    public P mPresenter;

    public View rootView;

    public Context context;

    private Unbinder unbinder;

    public int getLayoutId() {
        return 0;
    }

    /** The layout inflated as the fragment's root; a title frame in BaseTitleFragment. */
    public int getRootLayoutId() {
        return getLayoutId();
    }

    /** Called with the freshly inflated root, before the views are bound. */
    public void setupRootView(View rootView) {
    }

    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context.getApplicationContext() instanceof App) {
            setupFragmentComponent(((App) context.getApplicationContext()).getAppComponent());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
    }

    /** Reads the fragment's arguments (null when it was created without any). */
    public void initBundle(Bundle bundle) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getRootLayoutId(), container, false);
            setupRootView(rootView);
            unbinder = ButterKnife.bind(this, rootView);
        } else if (rootView.getParent() instanceof ViewGroup) {
            // The same root is shown again after the view was destroyed; it must leave its old parent.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /** Hook for pages that show a web page's full-screen video view. */
    public void setJsVideoView(View view) {
    }

    /** Hand-over of data from the host screen. */
    public void setData(Object data) {
    }

    public void onEvent(EventMessage message) {
    }

    public void onBusEvent(BusEvent busEvent) {
    }

    public void onPageEvent(app.event.PageEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
