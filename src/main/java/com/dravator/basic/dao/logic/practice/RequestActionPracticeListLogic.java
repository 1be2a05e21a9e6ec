/*
 * Turns a paged activity-list request into its PracticeApi call, taking ListParams from the shot
 * package.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.getBaseActivityList: one page of practice activities, with the ListParams fields; replies PracticeActionResponse.
 */
public class RequestActionPracticeListLogic extends ApiLogic<ListParams, PracticeActionResponse> {

    /**
     * Forwards the context, callback list and Bundle to ApiLogic unchanged; the class keeps no
     * state.
     */
    public RequestActionPracticeListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Agrees with the second type argument of ApiLogic, since both name the list reply type.
     */
    @Override
    protected Class<PracticeActionResponse> resultClass() {
        return PracticeActionResponse.class;
    }

    /**
     * The fields map goes to getBaseActivityList; the Call is only built here and runs when
     * executed or enqueued.
     */
    @Override
    protected Call<?> createCall(ListParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).getBaseActivityList(fields);
    }
}
