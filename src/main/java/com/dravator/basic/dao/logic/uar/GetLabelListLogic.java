/*
 * Connects the label-list endpoint to the shared ApiLogic flow. The constructor hands its
 * arguments to ApiLogic, resultClass names GetLabelListResponse as the reply type, and createCall
 * supplies the Retrofit call built from the prepared form fields.
 */
package com.dravator.basic.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getLabelList (POST recommend/getLabelList, form fields platformId, devId, itemNumber, pageNumber): one page
 * of content labels the user may shield; replies GetLabelListResponse.
 */
public class GetLabelListLogic extends ApiLogic<GetLabelListParams, GetLabelListResponse> {

    /**
     * All three arguments go to ApiLogic unchanged; this class keeps no fields of its own.
     */
    public GetLabelListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<GetLabelListResponse> resultClass() {
        return GetLabelListResponse.class;
    }

    @Override
    protected Call<?> createCall(GetLabelListParams params, HashMap<String, String> fields) {
        // The first argument is passed as null, so the request data comes only from fields.
        return service(NewsApi.class).getLabelList(null, fields);
    }
}
