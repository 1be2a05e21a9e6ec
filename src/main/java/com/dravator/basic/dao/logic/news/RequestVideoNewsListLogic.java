/*
 * Turns a video-API list request into its NewsApi call and names the reply type it is read as.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getVideoListFromVideoApi (contentapi/api/video/getVideoList) with the VideoNewsParams fields (page, size,
 * keyword); replies NewsVideoListResult.
 */
public class RequestVideoNewsListLogic extends ApiLogic<VideoNewsParams, NewsVideoListResult> {

    /**
     * Hands the context, callback list and request Bundle to ApiLogic unchanged; nothing is
     * stored.
     */
    public RequestVideoNewsListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * NewsVideoListResult differs from the NewsContentResult of the other video list, so each
     * needs its own reply type.
     */
    @Override
    protected Class<NewsVideoListResult> resultClass() {
        return NewsVideoListResult.class;
    }

    /**
     * The fields map goes to getVideoListFromVideoApi; building the Retrofit Call does not send it
     * until it is executed or enqueued.
     */
    @Override
    protected Call<?> createCall(VideoNewsParams params, HashMap<String, String> fields) {
        return service(NewsApi.class).getVideoListFromVideoApi(fields);
    }
}
