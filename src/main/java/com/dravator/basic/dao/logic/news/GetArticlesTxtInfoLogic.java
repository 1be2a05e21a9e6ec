/*
 * Fetches the plain text of one or more articles and returns it as GetArticlesTxtInfoResponse. The
 * constructor forwards to ApiLogic, resultClass names the reply type, and createCall builds the
 * call.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getArticlesTxtInfo with the GetArticlesTxtInfoParams fields (ids "id_type"); replies the
 * plain text of the articles, for reading them aloud.
 */
public class GetArticlesTxtInfoLogic extends ApiLogic<GetArticlesTxtInfoParams, GetArticlesTxtInfoResponse> {

    public GetArticlesTxtInfoLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<GetArticlesTxtInfoResponse> resultClass() {
        return GetArticlesTxtInfoResponse.class;
    }

    @Override
    protected Call<?> createCall(GetArticlesTxtInfoParams params, HashMap<String, String> fields) {
        // The ids, in id_type form, travel inside the fields map; the params object itself is not
        // read here.
        return service(NewsApi.class).getArticlesTxtInfo(fields);
    }
}
