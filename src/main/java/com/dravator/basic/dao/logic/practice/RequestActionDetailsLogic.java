/*
 * Turns an activity lookup into its PracticeApi call and names the type its reply is read as.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.ActionParams;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.getBaseActivityById: an activity by id, with the ActionParams fields; replies ActionResultResponse.
 */
public class RequestActionDetailsLogic extends ApiLogic<ActionParams, ActionResultResponse> {

    /**
     * Hands the context, callback list and Bundle to ApiLogic unchanged, adding no fields.
     */
    public RequestActionDetailsLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Stays equal to the second type argument of ApiLogic, so the generic and runtime reply types
     * agree.
     */
    @Override
    protected Class<ActionResultResponse> resultClass() {
        return ActionResultResponse.class;
    }

    /**
     * The fields map is passed to getBaseActivityById; creating the Retrofit Call does not start
     * the request.
     */
    @Override
    protected Call<?> createCall(ActionParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).getBaseActivityById(fields);
    }
}
