/*
 * Loads the activity list of a live scene. ApiLogic maps LiveActivityParams into fields and runs
 * RtfApi.getSceneActivityList on the concurrent queue, parsing the answer as
 * LiveActivityBaseResult.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.RtfApi;
import retrofit2.Call;

/**
 * RtfApi.getSceneActivityList with the LiveActivityParams fields; replies LiveActivityBaseResult.
 */
public class LiveActivityListLogic extends ApiLogic<LiveActivityParams, LiveActivityBaseResult> {

    public LiveActivityListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        // The bundle carries the params that ApiLogic reads when invokeLogic runs.
        super(context, callbackList, param);
    }

    @Override
    protected Class<LiveActivityBaseResult> resultClass() {
        return LiveActivityBaseResult.class;
    }

    @Override
    protected Call<?> createCall(LiveActivityParams params, HashMap<String, String> fields) {
        // Unlike CancelAdvanceLogic and DoAdvanceLogic, this call goes through RtfApi rather than
        // NewsApi.
        return service(RtfApi.class).getSceneActivityList(fields);
    }
}
