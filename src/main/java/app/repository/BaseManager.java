package app.repository;

import android.content.Context;

import app.http.HttpClient;

/**
 * Base of the repositories: keeps the context and, when given a service interface, the Retrofit
 * service created for it by HttpClient.
 */
public class BaseManager<T> {

    public Context mContext;

    public T api;

    public BaseManager(Context context) {
        this.mContext = context;
    }

    public BaseManager(Context context, Class<T> apiClass) {
        this(context);
        this.api = HttpClient.getInstance().createService(apiClass);
    }

    public Context getContext() {
        return mContext;
    }
}
