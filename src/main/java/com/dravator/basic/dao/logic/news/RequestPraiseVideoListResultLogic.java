/*
 * Turns a request for the member's praised contents into its NewsApi call and reads the raw reply
 * as the shared content-list type.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.HashMap;

import app.api.NewsApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * NewsApi.getPraiseList (contents the member praised) with the AlreadyPraiseVideoListParams fields; the JSON is read as NewsContentResult.
 */
public class RequestPraiseVideoListResultLogic extends JsonApiLogic<AlreadyPraiseVideoListParams, NewsContentResult> {

    /**
     * Passes the context, callback list and request Bundle straight to JsonApiLogic; no state is
     * added.
     */
    public RequestPraiseVideoListResultLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Shares NewsContentResult with the other content-list actions, so a change to that type
     * reaches them all.
     */
    @Override
    protected Class<NewsContentResult> resultClass() {
        return NewsContentResult.class;
    }

    /**
     * Returning Call<ResponseBody> keeps Retrofit from converting the body, leaving the JSON
     * reading to JsonApiLogic; the call runs only once executed or enqueued.
     */
    @Override
    protected Call<ResponseBody> createCall(AlreadyPraiseVideoListParams params, HashMap<String, String> fields) {
        return service(NewsApi.class).getPraiseList(fields);
    }
}
