/*
 * Turns a changed reservation into its PracticeApi call, reading the reply as the common response
 * type.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.editReservation: a changed reservation, with the SubsCalendarParams fields; replies CommonResponse.
 */
public class EditReservationLogic extends ApiLogic<SubsCalendarParams, CommonResponse> {

    /**
     * Forwards the context, callback list and Bundle to ApiLogic; the class holds no state.
     */
    public EditReservationLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Same reply type as AddReservationLogic, which shares the SubsCalendarParams input.
     */
    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    /**
     * Only the called method differs from AddReservationLogic; creating the Call does not send the
     * request.
     */
    @Override
    protected Call<?> createCall(SubsCalendarParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).editReservation(fields);
    }
}
