package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;

import java.util.HashMap;

import app.api.NewsApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * NewsApi.getContentDetail with the request fields (id, contentType); the JSON is read as NewsDetailResult.
 */
public class RequestNewsDetailLogic extends JsonApiLogic<BaseParam, NewsDetailResult> {

    public RequestNewsDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsDetailResult> resultClass() {
        return NewsDetailResult.class;
    }

    @Override
    protected Call<ResponseBody> createCall(BaseParam params, HashMap<String, String> fields) {
        return service(NewsApi.class).getContentDetail(fields);
    }
}
