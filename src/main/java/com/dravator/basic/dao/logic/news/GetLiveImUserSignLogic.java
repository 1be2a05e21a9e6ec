/*
 * Fetches the member's IM signature for a live chat room and returns it as NewsLiveUserSigBean.
 * The constructor hands its arguments to ApiLogic, and createCall builds the Retrofit call that
 * ApiLogic sends.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getUserConfig (the member's IM signature for the live chat room) with the LiveUserSignParams fields; replies NewsLiveUserSigBean.
 */
public class GetLiveImUserSignLogic extends ApiLogic<LiveUserSignParams, NewsLiveUserSigBean> {

    public GetLiveImUserSignLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsLiveUserSigBean> resultClass() {
        return NewsLiveUserSigBean.class;
    }

    @Override
    protected Call<?> createCall(LiveUserSignParams params, HashMap<String, String> fields) {
        // Only the field map goes to NewsApi.getUserConfig; LiveUserSignParams is not consulted.
        return service(NewsApi.class).getUserConfig(fields);
    }
}
