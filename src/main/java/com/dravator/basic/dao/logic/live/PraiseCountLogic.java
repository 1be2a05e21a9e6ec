/*
 * Fetches a live's praise and visit counts and returns them as LivePraiseCountResult. The
 * constructor only forwards its arguments to ApiLogic, resultClass names the reply type, and
 * createCall turns the field map into the Retrofit call.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getLiveStatistics (praise and visit counts of a live) with the LivePraiseCountParams fields; replies LivePraiseCountResult.
 */
public class PraiseCountLogic extends ApiLogic<LivePraiseCountParams, LivePraiseCountResult> {

    public PraiseCountLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<LivePraiseCountResult> resultClass() {
        return LivePraiseCountResult.class;
    }

    @Override
    protected Call<?> createCall(LivePraiseCountParams params, HashMap<String, String> fields) {
        // The LivePraiseCountParams object is not consulted; every value sent comes from the
        // fields map.
        return service(NewsApi.class).getLiveStatistics(fields);
    }
}
