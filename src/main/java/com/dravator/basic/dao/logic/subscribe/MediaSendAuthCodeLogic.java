/*
 * Requests an SMS code through BasicApiService2 and reads the reply only as the plain
 * CommonResponse, with no dedicated result model.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.sendAuthCode with the phone of MediaSendAuthCodeParams: the SMS code for a media
 * application.
 */
public class MediaSendAuthCodeLogic extends ApiLogic<MediaSendAuthCodeParams, CommonResponse> {

    public MediaSendAuthCodeLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * The reply type CommonResponse is fixed both here and in the declaration's second type
     * argument, and the two must agree.
     */
    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    /**
     * sendAuthCode receives the fields map as is; only the Call is created.
     */
    @Override
    protected Call<?> createCall(MediaSendAuthCodeParams params, HashMap<String, String> fields) {
        return service(BasicApiService2.class).sendAuthCode(fields);
    }
}
