/*
 * Connects the phone-binding endpoint to ApiLogic. The constructor passes its arguments to the
 * base class, resultClass declares BindPhoneResult as the reply type, and createCall wraps the
 * form fields in the Retrofit call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.doMergeBindPhone (memberapi/api/member/doMergeBindPhone: bind the phone, with
 * the SMS code as nonce); replies BindPhoneResult (the updated user info).
 */
public class BindPhoneLogic extends ApiLogic<BindPhoneParams, BindPhoneResult> {

    /**
     * Hands context, callback list and bundle to ApiLogic without change.
     */
    public BindPhoneLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<BindPhoneResult> resultClass() {
        return BindPhoneResult.class;
    }

    @Override
    protected Call<?> createCall(BindPhoneParams params, HashMap<String, String> fields) {
        // The request carries the fields map alone; params is not read here.
        return service(BasicApiService2.class).doMergeBindPhone(fields);
    }
}
