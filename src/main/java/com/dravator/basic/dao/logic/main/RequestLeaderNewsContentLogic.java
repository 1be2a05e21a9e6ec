/*
 * Loads one page of contents under a leader's label. Unlike the ApiLogic classes, it extends
 * JsonApiLogic, and its call returns a raw ResponseBody that is read as NewsContentResult, the
 * type resultClass names. The constructor only forwards its arguments to the base class.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.HashMap;

import app.api.BasicApiService;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * BasicApiService.getLabelContentList (the contents under a leader's label, one page) with the
 * LeaderNewsContentParams fields; the JSON is read as NewsContentResult.
 */
public class RequestLeaderNewsContentLogic extends JsonApiLogic<LeaderNewsContentParams, NewsContentResult> {

    public RequestLeaderNewsContentLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsContentResult> resultClass() {
        return NewsContentResult.class;
    }

    @Override
    protected Call<ResponseBody> createCall(LeaderNewsContentParams params, HashMap<String, String> fields) {
        // A raw ResponseBody call is returned here, not a typed one, because the JSON is read
        // afterwards as NewsContentResult; the params object itself is unused.
        return service(BasicApiService.class).getLabelContentList(fields);
    }
}
