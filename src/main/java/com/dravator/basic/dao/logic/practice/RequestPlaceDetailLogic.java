/*
 * Turns a practice-place lookup into its PracticeApi call and names the type its reply is read as.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.response.practice.FieldBean;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.queryPlaceInfoById: a practice place by id, with the PracticeDetailsParams fields; replies FieldBean.
 */
public class RequestPlaceDetailLogic extends ApiLogic<PracticeDetailsParams, FieldBean> {

    /**
     * Hands the context, callback list and Bundle to ApiLogic unchanged; the class holds no state.
     */
    public RequestPlaceDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * PracticeDetailsParams also feeds RequestActResDetailLogic, but this action reads the reply
     * as FieldBean.
     */
    @Override
    protected Class<FieldBean> resultClass() {
        return FieldBean.class;
    }

    /**
     * The fields map is passed to queryPlaceInfoById; creating the Retrofit Call does not start
     * the request.
     */
    @Override
    protected Call<?> createCall(PracticeDetailsParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).queryPlaceInfoById(fields);
    }
}
