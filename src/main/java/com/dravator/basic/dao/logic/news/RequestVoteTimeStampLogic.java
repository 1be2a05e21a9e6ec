/*
 * Turns a vote timestamp request into its NewsApi call, taking the plain BaseParam type.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getVoteTimestamp with the BaseParam fields; replies TimeStampResult.
 */
public class RequestVoteTimeStampLogic extends ApiLogic<BaseParam, TimeStampResult> {

    /**
     * Forwards the context, callback list and Bundle to ApiLogic; no state is kept here.
     */
    public RequestVoteTimeStampLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Shares TimeStampResult with the survey timestamp action, so both read the same reply shape.
     */
    @Override
    protected Class<TimeStampResult> resultClass() {
        return TimeStampResult.class;
    }

    /**
     * The fields map is passed to getVoteTimestamp; the Call is built here and runs only when
     * executed or enqueued.
     */
    @Override
    protected Call<?> createCall(BaseParam params, HashMap<String, String> fields) {
        return service(NewsApi.class).getVoteTimestamp(fields);
    }
}
