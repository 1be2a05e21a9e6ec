/*
 * Base for empty-state views that build their root view, send taps to a retry listener and can be
 * deep-copied through Java serialization. obtainView returns a preset view when there is no
 * layout, otherwise it uses createRootView's result or inflates getLayoutId. It then attaches the
 * click handler and calls onAttachView for subclass setup. View and context are transient, so a
 * deep copy keeps the listener and the enabled flag but needs bind before it can build a view.
 */
package app.ui.empty;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * @description 支持序列化，可以深拷贝
 */
public abstract class BaseEmptyView implements Serializable {
    /**
     * Not serialized, so this is null in any copy made by deepCopy.
     */
    public transient View view;
    public transient Context context;
    /**
     * Serialized with the object. A listener whose captured state cannot be serialized makes
     * deepCopy print the error and return null.
     */
    public EmptyRetryListener listener;
    public boolean enabled;

    public BaseEmptyView() {
    }

    public BaseEmptyView(View view, Context context, EmptyRetryListener listener) {
        this.view = view;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns this so rebinding a view, context and listener can be chained.
     */
    public BaseEmptyView bind(View view, Context context, EmptyRetryListener listener) {
        this.view = view;
        this.context = context;
        this.listener = listener;
        return this;
    }

    /**
     * Writes this object to an in-memory byte stream and reads it back, so each serializable field
     * is copied independently; the transient view and context come back null. Any exception is
     * printed and null is returned, so callers must handle a null result.
     */
    public BaseEmptyView deepCopy() {
        // 将该对象序列化成流,因为写在流里的是对象的一个拷贝，而原对象仍然存在于JVM里面。所以利用这个特性可以实现对象的深拷贝
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        BaseEmptyView viewClone = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(this);
            objectOutputStream.close();

            // 将流序列化成对象
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            viewClone = (BaseEmptyView) objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewClone;
    }

    public static Context getContext(BaseEmptyView emptyView) {
        return emptyView.context;
    }

    public static View getView(BaseEmptyView emptyView) {
        return emptyView.view;
    }

    public static EmptyRetryListener getListener(BaseEmptyView emptyView) {
        return emptyView.listener;
    }

    public abstract int getLayoutId();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public View obtainView() {
        // A layout id of 0 with a view already present means that view is returned as is, with no
        // new click handler and no onAttachView call.
        if (getLayoutId() == 0 && view != null) {
            return view;
        }
        // When createRootView returns a non-null root, that root replaces any current view.
        View tempRootView = this.createRootView(context);
        if (tempRootView != null) {
            view = tempRootView;
        }
        // Inflation happens only when neither a preset view nor a created root exists.
        if (view == null) {
            view = View.inflate(context, getLayoutId(), null);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A subclass can consume the tap before the retry listener runs; if the listener
                // is null, the tap is ignored.
                if (shouldInterceptClick(getContext(BaseEmptyView.this), getView(BaseEmptyView.this))) {
                    return;
                }
                if (getListener(BaseEmptyView.this) != null) {
                    getListener(BaseEmptyView.this).onRetry(v);
                }
            }
        });
        onAttachView(context, view);
        return view;
    }

    public void onPrepareView(Context context, View view) {
    }

    public void onAttachView(Context context, View view) {
    }

    public boolean shouldInterceptClick(Context context, View view) {
        return false;
    }

    public boolean shouldInterceptLongClick(Context context, View view) {
        return false;
    }

    /**
     * Create a root View, which will be returned by {@link BaseEmptyView#obtainView()}.
     * If it returns a valid view (not null), that view replaces the current view.
     * Otherwise, the current view is used.
     *
     * @param context See {@link Context}
     * @return The root view.
     */
    public View createRootView(Context context) {
        return null;
    }

    public void onReset() {

    }

    /**
     * Inflates only on first use. Unlike obtainView, it attaches no click handler and does not
     * call onAttachView.
     */
    public View getInflatedView() {
        if (view == null) {
            view = View.inflate(context, getLayoutId(), null);
        }
        return view;
    }

    /**
     * Extends Serializable so the listener field can survive deepCopy.
     */
    public interface EmptyRetryListener extends Serializable {
        void onRetry(View view);
    }
}
