/*
 * Adds a content item to the member's collection and returns the result as NewsCollectBean.
 * CancelCollectLogic reverses it and uses the same reply type. The constructor forwards to
 * ApiLogic, and createCall builds the call.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.collectContent with the AddCollectParams fields; replies NewsCollectBean.
 */
public class AddCollectLogic extends ApiLogic<AddCollectParams, NewsCollectBean> {

    public AddCollectLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsCollectBean> resultClass() {
        return NewsCollectBean.class;
    }

    @Override
    protected Call<?> createCall(AddCollectParams params, HashMap<String, String> fields) {
        // The request is built from the field map alone; the AddCollectParams object is unused.
        return service(NewsApi.class).collectContent(fields);
    }
}
