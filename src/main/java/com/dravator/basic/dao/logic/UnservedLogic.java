package com.dravator.basic.dao.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.logic.LogicRequest;

/**
 * A logic whose server call none of the app's API interfaces declares. It sends nothing and
 * replies a failed R (code 404 with the logic's name), so the presenter's error path runs.
 */
public abstract class UnservedLogic<R extends BaseResponse> extends LogicRequest {

    public UnservedLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /** The reply type the presenter casts to. */
    protected abstract Class<R> resultClass();

    @Override
    @SuppressWarnings("unchecked")
    public void invokeLogic() {
        R reply;
        try {
            reply = resultClass().newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            defaultCallBack.onError(e);
            return;
        }
        reply._success = false;
        reply._responseCode = 404;
        reply._response = "no endpoint for " + getClass().getSimpleName();
        defaultCallBack.onSuccess(reply);
    }
}
