/*
 * Turns an activity-resource lookup into its PracticeApi call and names the type the reply is read
 * as.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.response.practice.ActResBean;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.queryProductActivityResourceInfoById: an activity resource by id, with the PracticeDetailsParams fields; replies ActResBean.
 */
public class RequestActResDetailLogic extends ApiLogic<PracticeDetailsParams, ActResBean> {

    /**
     * Passes the context, callback list and Bundle to ApiLogic untouched; nothing is stored here.
     */
    public RequestActResDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * PracticeDetailsParams also feeds RequestPlaceDetailLogic, but this action reads the reply as
     * ActResBean.
     */
    @Override
    protected Class<ActResBean> resultClass() {
        return ActResBean.class;
    }

    /**
     * The fields map goes to queryProductActivityResourceInfoById; the Call is built, not run, and
     * goes out once executed or enqueued.
     */
    @Override
    protected Call<?> createCall(PracticeDetailsParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).queryProductActivityResourceInfoById(fields);
    }
}
