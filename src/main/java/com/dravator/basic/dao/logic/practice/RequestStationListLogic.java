/*
 * Lists practice institutes through PracticeApi, following the ApiLogic pattern of a result class
 * plus a lazily built Retrofit call.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.response.practice.StationListResponse;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.queryStationList: the practice institutes, with the StationParams fields; replies StationListResponse.
 */
public class RequestStationListLogic extends ApiLogic<StationParams, StationListResponse> {

    public RequestStationListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * The class literal given here must match the StationListResponse type argument, so the
     * declaration and this override agree.
     */
    @Override
    protected Class<StationListResponse> resultClass() {
        return StationListResponse.class;
    }

    /**
     * Builds, but does not send, the queryStationList call from the fields map.
     */
    @Override
    protected Call<?> createCall(StationParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).queryStationList(fields);
    }
}
