/*
 * Turns a typed keyword search into its NewsApi call and reads the raw reply with the shared
 * content-list type.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.HashMap;

import app.api.NewsApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * NewsApi.searchContentV2 (keyword search over one content type) with the ClassifySearchNewsParam fields; the JSON is
 * read as NewsContentResult.
 */
public class SearchNewsByTypeLogic extends JsonApiLogic<ClassifySearchNewsParam, NewsContentResult> {

    /**
     * Hands the context, callback list and request Bundle to JsonApiLogic unchanged; the class
     * holds no fields.
     */
    public SearchNewsByTypeLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Uses the same NewsContentResult as the channel and video lists, so search results share
     * their shape.
     */
    @Override
    protected Class<NewsContentResult> resultClass() {
        return NewsContentResult.class;
    }

    /**
     * Returning Call<ResponseBody> keeps Retrofit from converting the body, so JsonApiLogic can
     * read it as JSON; nothing is sent until the Call runs.
     */
    @Override
    protected Call<ResponseBody> createCall(ClassifySearchNewsParam params, HashMap<String, String> fields) {
        return service(NewsApi.class).searchContentV2(fields);
    }
}
