/*
 * Connects the personal-points endpoint to ApiLogic through ApiService rather than
 * BasicApiService2. The constructor forwards its arguments, resultClass names
 * PersonalIntegralResponse, and createCall builds the Retrofit call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.ApiService;
import retrofit2.Call;

/**
 * ApiService.getPersonalIntegral with the PersonalIntegralParams fields; replies PersonalIntegralResponse.
 */
public class PersonalIntegralLogic extends ApiLogic<PersonalIntegralParams, PersonalIntegralResponse> {

    /**
     * All three arguments go to ApiLogic as is; the class stores nothing.
     */
    public PersonalIntegralLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<PersonalIntegralResponse> resultClass() {
        return PersonalIntegralResponse.class;
    }

    @Override
    protected Call<?> createCall(PersonalIntegralParams params, HashMap<String, String> fields) {
        // Only fields is sent, and params is not read here.
        return service(ApiService.class).getPersonalIntegral(fields);
    }
}
