/*
 * Connects the password sign-in endpoint to ApiLogic. The constructor forwards its arguments,
 * resultClass names LoginResult, and createCall wraps the prepared form fields in the Retrofit
 * call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.response.user.LoginResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.doMLogin (phone and password sign-in) with the LoginParams fields; replies LoginResult.
 */
public class LoginLogic extends ApiLogic<LoginParams, LoginResult> {

    /**
     * Passes all three arguments to ApiLogic unchanged.
     */
    public LoginLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<LoginResult> resultClass() {
        return LoginResult.class;
    }

    @Override
    protected Call<?> createCall(LoginParams params, HashMap<String, String> fields) {
        // Only the fields map reaches doMLogin; params is not read in this method.
        return service(BasicApiService2.class).doMLogin(fields);
    }
}
