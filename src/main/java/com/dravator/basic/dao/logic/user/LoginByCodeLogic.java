/*
 * Connects the code-based sign-in endpoint to ApiLogic. The constructor passes its arguments up,
 * resultClass names LoginResult as the reply type, and createCall builds the Retrofit call from
 * the prepared fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.response.user.LoginResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.doMLoginOrRegis (sign in, or register, with a phone and SMS code) with the LoginByCodeParams fields; replies LoginResult.
 */
public class LoginByCodeLogic extends ApiLogic<LoginByCodeParams, LoginResult> {

    /**
     * Hands every argument to ApiLogic; this class keeps no fields.
     */
    public LoginByCodeLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<LoginResult> resultClass() {
        return LoginResult.class;
    }

    @Override
    protected Call<?> createCall(LoginByCodeParams params, HashMap<String, String> fields) {
        // The call is built from fields alone; params is not read here.
        return service(BasicApiService2.class).doMLoginOrRegis(fields);
    }
}
