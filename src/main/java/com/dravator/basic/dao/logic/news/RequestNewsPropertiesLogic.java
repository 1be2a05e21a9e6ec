/*
 * Turns one batch-count request into its NewsApi call and names the type its reply is read as.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getReadCountBatchCall (read, praise and comment counts of a batch of contents) with the NewsPropertiesParams
 * fields.
 */
public class RequestNewsPropertiesLogic extends ApiLogic<NewsPropertiesParams, NewsPropertiesResult> {

    /**
     * Forwards the context, callback list and Bundle to ApiLogic untouched; nothing is stored
     * here.
     */
    public RequestNewsPropertiesLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Stays in step with the second type argument of ApiLogic, since both name the reply type.
     */
    @Override
    protected Class<NewsPropertiesResult> resultClass() {
        return NewsPropertiesResult.class;
    }

    /**
     * The fields map is passed to getReadCountBatchCall as is; building the Retrofit Call does not
     * send it, that happens when the Call is executed or enqueued.
     */
    @Override
    protected Call<?> createCall(NewsPropertiesParams params, HashMap<String, String> fields) {
        return service(NewsApi.class).getReadCountBatchCall(fields);
    }
}
