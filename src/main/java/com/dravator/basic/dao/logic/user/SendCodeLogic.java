/*
 * Connects the SMS code request to ApiLogic. The constructor forwards its arguments, resultClass
 * names CommonResponse as the reply type, and createCall wraps the prepared form fields in the
 * Retrofit call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.SendCodeParams;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.sendAuthCode (SMS verification code) with the SendCodeParams fields; replies CommonResponse.
 */
public class SendCodeLogic extends ApiLogic<SendCodeParams, CommonResponse> {

    /**
     * Hands context, callback list and bundle to ApiLogic as is.
     */
    public SendCodeLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    @Override
    protected Call<?> createCall(SendCodeParams params, HashMap<String, String> fields) {
        // sendAuthCode receives only the fields map; params is not read here.
        return service(BasicApiService2.class).sendAuthCode(fields);
    }
}
