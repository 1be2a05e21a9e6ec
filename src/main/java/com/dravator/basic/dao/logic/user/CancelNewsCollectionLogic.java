/*
 * Connects the news-collection removal endpoint to ApiLogic. The constructor passes its arguments
 * up, resultClass names CommonResponse as the reply, and createCall builds the Retrofit call from
 * the prepared fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.common.base.CommonResponse;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.deleteCollect with the CancelCollectParams fields; replies CommonResponse.
 */
public class CancelNewsCollectionLogic extends ApiLogic<CancelCollectParams, CommonResponse> {

    /**
     * Passes every argument to ApiLogic unchanged.
     */
    public CancelNewsCollectionLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    @Override
    protected Call<?> createCall(CancelCollectParams params, HashMap<String, String> fields) {
        // Only fields reaches deleteCollect; params is not read here.
        return service(BasicApiService2.class).deleteCollect(fields);
    }
}
