/*
 * Sends the checkRegister request through MediaCertificationApi, typed on
 * MediaCheckRegisterParams. It reads the answer as CheckRegisterResponse rather than the
 * CommonResponse used by the collect, praise and follow classes.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;

import java.util.HashMap;

import app.api.MediaCertificationApi;
import retrofit2.Call;

/**
 * MediaCertificationApi.checkRegister with the phone of MediaCheckRegisterParams; replies CheckRegisterResponse.
 */
public class MediaCheckRegisterLogic extends ApiLogic<MediaCheckRegisterParams, CheckRegisterResponse> {

    /**
     * Forwards context, callback list and bundle to ApiLogic.
     */
    public MediaCheckRegisterLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CheckRegisterResponse> resultClass() {
        return CheckRegisterResponse.class;
    }

    /**
     * checkRegister receives the fields map whole; the Call is only created here.
     */
    @Override
    protected Call<?> createCall(MediaCheckRegisterParams params, HashMap<String, String> fields) {
        return service(MediaCertificationApi.class).checkRegister(fields);
    }
}
