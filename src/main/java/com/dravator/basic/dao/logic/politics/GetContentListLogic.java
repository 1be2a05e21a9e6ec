/*
 * Turns a politics content-list request into its PoliticsApiService call and names the reply type.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;

import java.util.HashMap;

import app.api.PoliticsApiService;
import retrofit2.Call;

/**
 * PoliticsApiService.getContentList with the GetContentListParams fields (contentType, keyword, paging); replies GetContentListResponse.
 */
public class GetContentListLogic extends ApiLogic<GetContentListParams, GetContentListResponse> {

    /**
     * Passes the context, callback list and Bundle to ApiLogic untouched; no state is added.
     */
    public GetContentListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Stays in step with the second type argument of ApiLogic, since both name the list reply
     * type.
     */
    @Override
    protected Class<GetContentListResponse> resultClass() {
        return GetContentListResponse.class;
    }

    /**
     * The fields map goes to PoliticsApiService.getContentList; creating the Retrofit Call does
     * not send it until it is executed or enqueued.
     */
    @Override
    protected Call<?> createCall(GetContentListParams params, HashMap<String, String> fields) {
        return service(PoliticsApiService.class).getContentList(fields);
    }
}
