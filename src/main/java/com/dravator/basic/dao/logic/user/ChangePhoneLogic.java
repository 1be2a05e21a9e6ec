/*
 * Connects the phone-change endpoint to ApiLogic. The constructor forwards its arguments,
 * resultClass names CommonResponse as the reply type, and createCall wraps the prepared form
 * fields in the Retrofit call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.changePhone (memberapi/api/member/changePhone) with the new phone and its SMS
 * code (nonce); replies CommonResponse.
 */
public class ChangePhoneLogic extends ApiLogic<ChangePhoneParams, CommonResponse> {

    /**
     * Hands all three arguments to ApiLogic and keeps none itself.
     */
    public ChangePhoneLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    @Override
    protected Call<?> createCall(ChangePhoneParams params, HashMap<String, String> fields) {
        // The request is built from fields alone; params is not read in this method.
        return service(BasicApiService2.class).changePhone(fields);
    }
}
