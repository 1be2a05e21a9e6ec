/*
 * Loads a channel's banner carousel. Through JsonApiLogic, the raw ResponseBody is read as
 * NewsContentResult. It shares NewsContentListParams with RequestChannelListContentLogic and
 * differs only in the endpoint it calls.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.HashMap;

import app.api.NewsApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * NewsApi.getCarouselList (the channel's banner) with the NewsContentListParams fields; the JSON is read as NewsContentResult.
 */
public class RequestBannerResultLogic extends JsonApiLogic<NewsContentListParams, NewsContentResult> {

    public RequestBannerResultLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsContentResult> resultClass() {
        return NewsContentResult.class;
    }

    @Override
    protected Call<ResponseBody> createCall(NewsContentListParams params, HashMap<String, String> fields) {
        // Returns a raw body call to NewsApi.getCarouselList; the params object is unused, and
        // only the fields map is sent.
        return service(NewsApi.class).getCarouselList(fields);
    }
}
