/*
 * Connects the O2O token endpoint to ApiLogic. The constructor forwards its arguments, resultClass
 * names O2oTokenResponse as the reply type, and createCall builds the Retrofit call from the
 * prepared form fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.getLoginToken (the O2O check token for the member's token) with the O2OBaseParams fields; replies O2oTokenResponse.
 */
public class O2oTokenLogic extends ApiLogic<O2OBaseParams, O2oTokenResponse> {

    /**
     * Passes context, callback list and bundle to ApiLogic unchanged.
     */
    public O2oTokenLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<O2oTokenResponse> resultClass() {
        return O2oTokenResponse.class;
    }

    @Override
    protected Call<?> createCall(O2OBaseParams params, HashMap<String, String> fields) {
        // getLoginToken receives only the fields map; params is not read in this method.
        return service(BasicApiService2.class).getLoginToken(fields);
    }
}
