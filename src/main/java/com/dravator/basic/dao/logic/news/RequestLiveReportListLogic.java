/*
 * Fetches a live's report list and returns it as LiveReportListResult. The constructor passes its
 * arguments to ApiLogic, and createCall supplies the Retrofit call.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getLiveReportList with the LiveReportParams fields; replies LiveReportListResult.
 */
public class RequestLiveReportListLogic extends ApiLogic<LiveReportParams, LiveReportListResult> {

    public RequestLiveReportListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<LiveReportListResult> resultClass() {
        return LiveReportListResult.class;
    }

    @Override
    protected Call<?> createCall(LiveReportParams params, HashMap<String, String> fields) {
        // Only the fields map reaches NewsApi.getLiveReportList; LiveReportParams is not read
        // here.
        return service(NewsApi.class).getLiveReportList(fields);
    }
}
