/*
 * Turns a paged practice-base request into its PracticeApi call and names the reply type.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.getPracticeBaseList: one page of practice bases, with the BaseListParams fields; replies BaseListResponse.
 */
public class RequestBaseListLogic extends ApiLogic<BaseListParams, BaseListResponse> {

    /**
     * Hands the context, callback list and Bundle to ApiLogic unchanged; nothing is stored.
     */
    public RequestBaseListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Stays equal to the second type argument of ApiLogic, so the generic and runtime reply types
     * agree.
     */
    @Override
    protected Class<BaseListResponse> resultClass() {
        return BaseListResponse.class;
    }

    /**
     * The fields map goes to getPracticeBaseList; creating the Retrofit Call does not send it
     * until it is executed or enqueued.
     */
    @Override
    protected Call<?> createCall(BaseListParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).getPracticeBaseList(fields);
    }
}
