/*
 * Connects the phone-registration check to ApiLogic. The constructor passes its arguments up,
 * resultClass names PhoneRegisterResult as the reply type, and createCall wraps the prepared form
 * fields in the Retrofit call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.isRegister (is this phone registered) with the PhoneRegisterParams fields; replies PhoneRegisterResult.
 */
public class PhoneRegisterLogic extends ApiLogic<PhoneRegisterParams, PhoneRegisterResult> {

    /**
     * Forwards every argument to ApiLogic unchanged.
     */
    public PhoneRegisterLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<PhoneRegisterResult> resultClass() {
        return PhoneRegisterResult.class;
    }

    @Override
    protected Call<?> createCall(PhoneRegisterParams params, HashMap<String, String> fields) {
        // isRegister receives only the fields map; params is not read in this method.
        return service(BasicApiService2.class).isRegister(fields);
    }
}
