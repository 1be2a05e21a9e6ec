/*
 * Turns a paged activity-result request into its PracticeApi call and names the list reply type.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.getActivityResultList: one page of activity results, with the ActionShowParams fields; replies ActionShowResponse.
 */
public class RequestActionShowListLogic extends ApiLogic<ActionShowParams, ActionShowResponse> {

    /**
     * Hands the context, callback list and Bundle to ApiLogic unchanged; no fields are kept.
     */
    public RequestActionShowListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Shares ActionShowParams with RequestActionShowDetailsLogic but reads the reply as the list
     * response instead.
     */
    @Override
    protected Class<ActionShowResponse> resultClass() {
        return ActionShowResponse.class;
    }

    /**
     * The fields map goes to getActivityResultList; the Retrofit Call is built here and sent once
     * executed or enqueued.
     */
    @Override
    protected Call<?> createCall(ActionShowParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).getActivityResultList(fields);
    }
}
