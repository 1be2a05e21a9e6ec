/*
 * Fetches what belongs to one practice institute. It shares StationInfoParams with
 * RequestStationDetailsLogic and differs from it only in endpoint and reply type.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.queryInstituteAffiliated: an institute's stations, places, resources and teams, with the StationInfoParams fields; replies StationInfoResponse.
 */
public class RequestStationInfoLogic extends ApiLogic<StationInfoParams, StationInfoResponse> {

    /**
     * Hands context, callback list and bundle to ApiLogic unchanged; nothing else is stored.
     */
    public RequestStationInfoLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<StationInfoResponse> resultClass() {
        return StationInfoResponse.class;
    }

    /**
     * Takes the same fields as the details request but routes them to queryInstituteAffiliated, so
     * the reply is StationInfoResponse rather than StationBean.
     */
    @Override
    protected Call<?> createCall(StationInfoParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).queryInstituteAffiliated(fields);
    }
}
