/*
 * Connects the direct-registration endpoint to ApiLogic. The constructor passes its arguments up,
 * resultClass names RegisterResult as the reply type, and createCall builds the Retrofit call from
 * the prepared fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.response.user.RegisterResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.doMRegis (register directly) with the RegisterParams fields; replies RegisterResult.
 */
public class RegisterLogic extends ApiLogic<RegisterParams, RegisterResult> {

    /**
     * All three arguments go to ApiLogic unchanged.
     */
    public RegisterLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<RegisterResult> resultClass() {
        return RegisterResult.class;
    }

    @Override
    protected Call<?> createCall(RegisterParams params, HashMap<String, String> fields) {
        // Only the fields map reaches doMRegis; params is not read in this method.
        return service(BasicApiService2.class).doMRegis(fields);
    }
}
