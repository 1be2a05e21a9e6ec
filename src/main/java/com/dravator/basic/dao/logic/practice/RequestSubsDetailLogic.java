/*
 * Loads a single reservation through PracticeApi and uses the MySubsHistoryBean model as its reply
 * type.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.getReservation: a reservation by id, with the SubsDetailsParams fields; replies MySubsHistoryBean.
 */
public class RequestSubsDetailLogic extends ApiLogic<SubsDetailsParams, MySubsHistoryBean> {

    /**
     * The constructor stores nothing itself; the three arguments go straight to ApiLogic.
     */
    public RequestSubsDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<MySubsHistoryBean> resultClass() {
        return MySubsHistoryBean.class;
    }

    /**
     * getReservation receives the fields map as is; the returned Call is not yet executed.
     */
    @Override
    protected Call<?> createCall(SubsDetailsParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).getReservation(fields);
    }
}
