/*
 * Fetches the program now live on a channel and returns it as NewsLiveProgramResponse. The
 * constructor forwards to ApiLogic, resultClass names the reply type, and createCall supplies the
 * Retrofit call.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getChannelLivingProgram with the NewsLiveProgramParams fields; replies NewsLiveProgramResponse.
 */
public class NewsLiveProgramLogic extends ApiLogic<NewsLiveProgramParams, NewsLiveProgramResponse> {

    public NewsLiveProgramLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsLiveProgramResponse> resultClass() {
        return NewsLiveProgramResponse.class;
    }

    @Override
    protected Call<?> createCall(NewsLiveProgramParams params, HashMap<String, String> fields) {
        // The request carries only the fields map; NewsLiveProgramParams is not read here.
        return service(NewsApi.class).getChannelLivingProgram(fields);
    }
}
