/*
 * Removes a content item from the member's collection and returns NewsCollectBean, the same type
 * AddCollectLogic uses. ApiLogic gets its inputs from the constructor, and createCall supplies the
 * request.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.deleteCollect with the CancelCollectParams fields; replies NewsCollectBean.
 */
public class CancelCollectLogic extends ApiLogic<CancelCollectParams, NewsCollectBean> {

    public CancelCollectLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsCollectBean> resultClass() {
        return NewsCollectBean.class;
    }

    @Override
    protected Call<?> createCall(CancelCollectParams params, HashMap<String, String> fields) {
        // NewsApi.deleteCollect receives only the fields map; the CancelCollectParams object is
        // unused.
        return service(NewsApi.class).deleteCollect(fields);
    }
}
