/*
 * Adds a praise to a live and returns NewsPraiseBean. LiveCancelPraiseLogic uses the same params
 * and reply types to remove it. The constructor forwards to ApiLogic, and createCall builds the
 * request.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.addLivePraise with the LiveAddPraiseParams fields; replies NewsPraiseBean.
 */
public class LiveAddPraiseLogic extends ApiLogic<LiveAddPraiseParams, NewsPraiseBean> {

    public LiveAddPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsPraiseBean> resultClass() {
        return NewsPraiseBean.class;
    }

    @Override
    protected Call<?> createCall(LiveAddPraiseParams params, HashMap<String, String> fields) {
        // The request is NewsApi.addLivePraise with the fields map alone.
        return service(NewsApi.class).addLivePraise(fields);
    }
}
