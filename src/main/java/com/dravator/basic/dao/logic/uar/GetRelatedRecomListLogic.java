/*
 * Connects the related-recommendation endpoint to JsonApiLogic. Unlike the ApiLogic subclasses,
 * its createCall returns a raw ResponseBody call, and resultClass names the type,
 * NewsContentResult, that the reply is read as.
 */
package com.dravator.basic.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import java.util.HashMap;

import app.api.NewsApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * NewsApi.getRelateContentList (recommendations related to one content) with the GetRelatedRecomListParams fields; the JSON is read as NewsContentResult.
 */
public class GetRelatedRecomListLogic extends JsonApiLogic<GetRelatedRecomListParams, NewsContentResult> {

    /**
     * The context, callback list and request bundle pass straight to JsonApiLogic; nothing is
     * stored here.
     */
    public GetRelatedRecomListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsContentResult> resultClass() {
        return NewsContentResult.class;
    }

    @Override
    protected Call<ResponseBody> createCall(GetRelatedRecomListParams params, HashMap<String, String> fields) {
        // The narrower Call<ResponseBody> return type keeps the body unparsed, and the null first
        // argument leaves fields as the only request data.
        return service(NewsApi.class).getRelateContentList(null, fields);
    }
}
