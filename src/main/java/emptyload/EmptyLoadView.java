/*
 * Wraps a target view in a new FrameLayout that takes the target's place and layout params in its
 * parent, then switches between the bare content and one overlaid state view. Every instance reads
 * the static globalConfig once, when it is built. So Config.apply() has to run before an
 * EmptyLoadView is built, or that view keeps the default Config, which has no state views. State
 * views are made only when a state is first shown, from a copy of the matching Config prototype,
 * and kept in stateViews. showState() then keeps exactly one of them visible, or none for the
 * content.
 */
package emptyload;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import app.loadsir.LoadSirHelper;
import app.loadsir.core.LoadInfo;
import app.ui.empty.BaseEmptyView;

/**
 * State layout: takes a target (an Activity's content or a View) out of its parent, puts it into a
 * FrameLayout at the same place, and shows one of the configured state views (loading, no data,
 * error, no network) over it, or the content alone. The state views are copies of the ones set once
 * through {@link #config()} (HBaseApplication does it at start).
 */
public class EmptyLoadView {

    /**
     * These codes are the keys of stateViews and the cases of Config.viewFor. STATE_SUCCESS has no
     * view and means the content alone.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_DATA = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_SUCCESS = 4;
    public static final int STATE_NO_NETWORK = 5;

    /**
     * Shared by all instances. apply() swaps the reference, but a view already built keeps the
     * Config it captured in its constructor.
     */
    private static Config globalConfig = new Config();

    private final Context context;
    private final FrameLayout loadLayout;
    private final View content;
    private final BaseEmptyView.EmptyRetryListener retryListener;
    private final Config config;
    /**
     * Filled lazily by obtainStateView. showState walks every entry, so each state view made once
     * stays in the frame and is only hidden afterwards.
     */
    private final Map<Integer, View> stateViews = new HashMap<>();
    /**
     * Stays -1 only until the constructor's showState call; after that it holds the last code
     * passed in, even one with no view.
     */
    private int currentState = -1;

    /**
     * Package-private, so it is reached through Builder.build().
     */
    EmptyLoadView(Object target, BaseEmptyView.EmptyRetryListener retryListener) {
        this.config = globalConfig;
        this.retryListener = retryListener;
        LoadInfo info = LoadSirHelper.attachToTarget(target);
        context = info.getContext();
        content = info.getOldContent();
        loadLayout = new FrameLayout(context);
        // Read before the content is moved into the frame, so the frame can take over the size the
        // content had in its parent, while the content itself fills the frame.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With no parent view the frame is attached nowhere, and the caller has to add
        // getLoadLayout() to a parent itself.
        if (info.getParentView() != null) {
            if (params != null) {
                // Inserting at the content's old child index keeps the sibling order in the parent
                // unchanged.
                info.getParentView().addView(loadLayout, info.getChildIndex(), params);
            } else {
                info.getParentView().addView(loadLayout, info.getChildIndex());
            }
        }
        // With the default Config this is STATE_SUCCESS, so the content shows and no state view is
        // made.
        showState(config.defaultState);
    }

    /**
     * Returns a fresh Config, not the global one; its settings take effect only after apply().
     */
    public static Config config() {
        return new Config();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder startBuilder() {
        return new Builder();
    }

    /** The FrameLayout that now holds the target and the state views. */
    public ViewGroup getLoadLayout() {
        return loadLayout;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setVisibility(int visibility) {
        loadLayout.setVisibility(visibility);
    }

    public void showLoading() {
        showState(STATE_LOADING);
    }

    /** Ends the loading state, showing the content; any other state stays. */
    public void hideLoading() {
        // Only the loading state is ended; after showError(), for example, calling hideLoading()
        // leaves the error view up.
        if (currentState == STATE_LOADING) {
            showContent();
        }
    }

    public void showContent() {
        showState(STATE_SUCCESS);
    }

    public void showSuccess() {
        showContent();
    }

    public void hide() {
        showContent();
    }

    public void showEmpty() {
        showState(STATE_NO_DATA);
    }

    public void showEmpty(String text) {
        // The text goes to the view that was just shown, because showState has already cached it.
        // With no no-data view configured, setStateText finds none and does nothing.
        showState(STATE_NO_DATA);
        setStateText(text);
    }

    public void showEmpty(int iconRes, String text) {
        showState(STATE_NO_DATA);
        View view = stateViews.get(STATE_NO_DATA);
        // An iconRes of 0 keeps the icon. The cached view is reused, so an icon or text set here
        // also appears on later plain showEmpty() calls.
        if (view != null && iconRes != 0) {
            ImageView icon = findFirst(view, ImageView.class);
            if (icon != null) {
                icon.setImageResource(iconRes);
            }
        }
        setStateText(text);
    }

    public void showError() {
        showState(STATE_ERROR);
    }

    public void showNoNetwork() {
        showState(STATE_NO_NETWORK);
    }

    /**
     * Trace for showState(STATE_ERROR) with an error view configured: the view is made or fetched,
     * shown, every other state view is set GONE, and the content becomes INVISIBLE. If a state has
     * no configured view (unset, or an unknown code such as 7), every state view is hidden and the
     * content shows, yet currentState still records that code.
     */
    public void showState(int state) {
        currentState = state;
        View stateView = state == STATE_SUCCESS ? null : obtainStateView(state);
        for (View view : stateViews.values()) {
            view.setVisibility(view == stateView ? View.VISIBLE : View.GONE);
        }
        // INVISIBLE rather than GONE keeps the content's space in the layout while a state view
        // covers it.
        content.setVisibility(stateView == null ? View.VISIBLE : View.INVISIBLE);
    }

    private View obtainStateView(int state) {
        View view = stateViews.get(state);
        if (view != null) {
            return view;
        }
        // Null for STATE_SUCCESS, for unknown codes and for views the Config never set.
        BaseEmptyView prototype = config.viewFor(state);
        if (prototype == null) {
            return null;
        }
        // The copy, not the shared prototype from the Config, is bound and attached here.
        BaseEmptyView emptyView = prototype.deepCopy();
        if (emptyView == null) {
            return null;
        }
        // Bound with this instance's context and retry listener, so a retry reaches this screen's
        // caller.
        emptyView.bind(null, context, retryListener);
        view = emptyView.obtainView();
        // Added after the content, so it sits above the content in the frame and covers it fully.
        loadLayout.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stateViews.put(state, view);
        return view;
    }

    private void setStateText(String text) {
        View view = stateViews.get(currentState);
        // A null or empty text leaves the view's current text as it is.
        if (view == null || TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = findFirst(view, TextView.class);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Depth-first search that checks the view itself before its children, so the first match in
     * child order wins; an EditText or Button also counts as a TextView.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The state views and the first state of every EmptyLoadView built after {@link #apply()}. */
    public static class Config {
        private BaseEmptyView loadingView;
        private BaseEmptyView noDataView;
        private BaseEmptyView errorView;
        private BaseEmptyView noNetworkView;
        /**
         * Unless changed, new views start by showing only their content.
         */
        private int defaultState = STATE_SUCCESS;

        public Config setLoadingView(BaseEmptyView view) {
            loadingView = view;
            return this;
        }

        public Config setNoDataView(BaseEmptyView view) {
            noDataView = view;
            return this;
        }

        public Config setErrorView(BaseEmptyView view) {
            errorView = view;
            return this;
        }

        public Config setNoNetworkView(BaseEmptyView view) {
            noNetworkView = view;
            return this;
        }

        public Config setDefaultState(int state) {
            defaultState = state;
            return this;
        }

        public void apply() {
            globalConfig = this;
        }

        BaseEmptyView viewFor(int state) {
            switch (state) {
                case STATE_LOADING:
                    return loadingView;
                case STATE_NO_DATA:
                    return noDataView;
                case STATE_ERROR:
                    return errorView;
                case STATE_NO_NETWORK:
                    return noNetworkView;
                default:
                    return null;
            }
        }
    }

    /** Target (Activity or View) and retry listener; every spelling callers use is here. */
    public static class Builder {
        /**
         * Stays null until one of the target setters is called; build() passes it on as it is.
         */
        private Object target;
        private BaseEmptyView.EmptyRetryListener listener;

        public Builder target(Activity activity) {
            target = activity;
            return this;
        }

        public Builder target(View view) {
            target = view;
            return this;
        }

        public Builder attach(Activity activity) {
            return target(activity);
        }

        public Builder wrap(View view) {
            return target(view);
        }

        public Builder bindTarget(View view) {
            return target(view);
        }

        public Builder bindView(View view) {
            return target(view);
        }

        public Builder setRetryListener(BaseEmptyView.EmptyRetryListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder retryListener(BaseEmptyView.EmptyRetryListener listener) {
            return setRetryListener(listener);
        }

        public Builder setOnRetryListener(BaseEmptyView.EmptyRetryListener listener) {
            return setRetryListener(listener);
        }

        public Builder setOnRetryClickListener(BaseEmptyView.EmptyRetryListener listener) {
            return setRetryListener(listener);
        }

        public Builder setOnEmptyClickListener(BaseEmptyView.EmptyRetryListener listener) {
            return setRetryListener(listener);
        }

        public Builder setEmptyClickListener(BaseEmptyView.EmptyRetryListener listener) {
            return setRetryListener(listener);
        }

        /**
         * Each call builds a new wrapper, which is attached and set to the default state right
         * away.
         */
        public EmptyLoadView build() {
            return new EmptyLoadView(target, listener);
        }
    }
}
