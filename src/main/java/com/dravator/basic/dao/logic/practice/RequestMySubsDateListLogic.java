/*
 * Turns a reserved-days request into its PracticeApi call, taking the plain BaseParam type.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.getDateForIReservationList: the reserved days of a base in a date range, with the BaseParam fields; replies MySubsDateResponse.
 */
public class RequestMySubsDateListLogic extends ApiLogic<BaseParam, MySubsDateResponse> {

    /**
     * Passes the context, callback list and Bundle straight to ApiLogic; no fields are added.
     */
    public RequestMySubsDateListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Stays in step with the second type argument of ApiLogic, so both name the date-list reply
     * type.
     */
    @Override
    protected Class<MySubsDateResponse> resultClass() {
        return MySubsDateResponse.class;
    }

    /**
     * The fields map goes to getDateForIReservationList; the Call is built here, not sent, until
     * it is executed or enqueued.
     */
    @Override
    protected Call<?> createCall(BaseParam params, HashMap<String, String> fields) {
        return service(PracticeApi.class).getDateForIReservationList(fields);
    }
}
