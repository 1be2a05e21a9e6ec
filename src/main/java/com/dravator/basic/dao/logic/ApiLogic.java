package com.dravator.basic.dao.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.logic.LogicRequest;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

import app.api.NetworkCalls;
import app.data.load.DataTask;
import app.http.HttpClient;
import retrofit2.Call;

/**
 * A logic that makes one API call: it reads its params from the request bundle, runs the call on
 * the concurrent queue and replies with the parsed result (or the transport failure recorded in
 * it) through the default callback.
 */
public abstract class ApiLogic<P extends BaseParam, R extends BaseResponse> extends LogicRequest {

    public ApiLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /** The reply type the presenter casts to. */
    protected abstract Class<R> resultClass();

    /** The API call for these request fields. */
    protected abstract Call<?> createCall(P params, HashMap<String, String> fields);

    protected static <S> S service(Class<S> api) {
        return HttpClient.getInstance().createService(api);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invokeLogic() {
        final P params = getCommonParams();
        final HashMap<String, String> fields = params != null ? params.getMapNotNull() : new HashMap<>();
        fireConcurrenceTask(new DataTask<R>(defaultCallBack) {
            @Override
            public R call() {
                return execute(params, fields);
            }
        });
    }

    /** Runs the call on the worker thread; the reply is never null. */
    protected R execute(P params, HashMap<String, String> fields) {
        return NetworkCalls.executeCall(resultClass(), createCall(params, fields));
    }
}
