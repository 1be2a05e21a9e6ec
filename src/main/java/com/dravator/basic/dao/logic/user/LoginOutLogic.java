/*
 * Connects the sign-out endpoint to ApiLogic. The constructor forwards its arguments, resultClass
 * names CommonResponse as the reply type, and createCall builds the Retrofit call from the
 * prepared form fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.LoginOutParams;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.userSignOut (ends the signed-in member's session; the token travels in the signed request); replies CommonResponse.
 */
public class LoginOutLogic extends ApiLogic<LoginOutParams, CommonResponse> {

    /**
     * Forwards context, callback list and bundle to ApiLogic; nothing is stored.
     */
    public LoginOutLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    @Override
    protected Call<?> createCall(LoginOutParams params, HashMap<String, String> fields) {
        // userSignOut receives only the fields map; params is not read here.
        return service(BasicApiService2.class).userSignOut(fields);
    }
}
