/*
 * Connects the third-party account sign-in to ApiLogic. The constructor forwards its arguments,
 * resultClass names ThirdLoginResult as the reply type, and createCall builds the Retrofit call
 * from the prepared form fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.thirdLoginOutV2 (the v2 third-party account call, the only one that answers ThirdLoginResult) with the ThirdLoginParams fields; replies ThirdLoginResult.
 */
public class ThirdLoginLogic extends ApiLogic<ThirdLoginParams, ThirdLoginResult> {

    /**
     * Every argument goes to ApiLogic unchanged; nothing is stored here.
     */
    public ThirdLoginLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<ThirdLoginResult> resultClass() {
        return ThirdLoginResult.class;
    }

    @Override
    protected Call<?> createCall(ThirdLoginParams params, HashMap<String, String> fields) {
        // Only fields reaches thirdLoginOutV2, and params is not read in this method.
        return service(BasicApiService2.class).thirdLoginOutV2(fields);
    }
}
