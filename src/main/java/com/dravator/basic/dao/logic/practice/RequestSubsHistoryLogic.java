/*
 * Queries reservations through PracticeApi, pairing MySubsHistoryParams as input with
 * MySubsHistoryResponse as the reply type.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.getReservationInfoByDate: a base's reservations of one day, with the MySubsHistoryParams fields; replies MySubsHistoryResponse.
 */
public class RequestSubsHistoryLogic extends ApiLogic<MySubsHistoryParams, MySubsHistoryResponse> {

    public RequestSubsHistoryLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Returns the reply class, which has to be the same type as the second generic argument of
     * ApiLogic in the declaration.
     */
    @Override
    protected Class<MySubsHistoryResponse> resultClass() {
        return MySubsHistoryResponse.class;
    }

    /**
     * All request data reaches getReservationInfoByDate through the fields map, passed untouched;
     * the Call is returned unsent.
     */
    @Override
    protected Call<?> createCall(MySubsHistoryParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).getReservationInfoByDate(fields);
    }
}
