/*
 * Turns a video-list request into its NewsApi call and reads the raw reply with the same
 * content-list type the channel list uses.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.news.RecommendVideoListParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.HashMap;

import app.api.NewsApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * NewsApi.getVideoList (video contents) with the RecommendVideoListParam fields; the JSON is read as NewsContentResult.
 */
public class RequestRecommendVideoListLogic extends JsonApiLogic<RecommendVideoListParam, NewsContentResult> {

    /**
     * Gives the context, callback list and Bundle to JsonApiLogic without change; the class holds
     * no fields.
     */
    public RequestRecommendVideoListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Shares NewsContentResult with the channel, praise, style-card and search actions, so
     * changing it affects them together.
     */
    @Override
    protected Class<NewsContentResult> resultClass() {
        return NewsContentResult.class;
    }

    /**
     * The untyped ResponseBody reply bypasses Retrofit conversion; creating this Call does not
     * start the request, executing or enqueuing it does.
     */
    @Override
    protected Call<ResponseBody> createCall(RecommendVideoListParam params, HashMap<String, String> fields) {
        return service(NewsApi.class).getVideoList(fields);
    }
}
