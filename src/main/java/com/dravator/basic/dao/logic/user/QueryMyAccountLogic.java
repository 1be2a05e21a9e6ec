/*
 * Connects the coin-account query to ApiLogic. The constructor forwards its arguments, resultClass
 * names MyAccountResponse as the reply type, and createCall builds the Retrofit call from the
 * prepared form fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.queryMyAccount (the member's coin account) with the MyAccountParams fields; replies MyAccountResponse.
 */
public class QueryMyAccountLogic extends ApiLogic<MyAccountParams, MyAccountResponse> {

    /**
     * Hands context, callback list and bundle to ApiLogic; no state is kept.
     */
    public QueryMyAccountLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<MyAccountResponse> resultClass() {
        return MyAccountResponse.class;
    }

    @Override
    protected Call<?> createCall(MyAccountParams params, HashMap<String, String> fields) {
        // The call is built from fields alone; params is not read here.
        return service(BasicApiService2.class).queryMyAccount(fields);
    }
}
