/*
 * Requests one practice institute's details and types the reply as StationBean. The class keeps no
 * state and gives its ApiLogic base only a result type and an unstarted Retrofit call.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationBean;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.queryInstituteById: an institute by id, with the StationInfoParams fields; replies StationBean.
 */
public class RequestStationDetailsLogic extends ApiLogic<StationInfoParams, StationBean> {

    public RequestStationDetailsLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Must stay the same type as the second type argument in the declaration, so a change of reply
     * model touches both places.
     */
    @Override
    protected Class<StationBean> resultClass() {
        return StationBean.class;
    }

    /**
     * The fields map is handed to queryInstituteById whole; the Call is only built here, not
     * executed.
     */
    @Override
    protected Call<?> createCall(StationInfoParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).queryInstituteById(fields);
    }
}
