/*
 * Turns an activity-result lookup into its PracticeApi call and names the type its reply is read
 * as.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.signUpActivityShow: an activity result by id, with the ActionShowParams fields; replies ActionShowBean.
 */
public class RequestActionShowDetailsLogic extends ApiLogic<ActionShowParams, ActionShowBean> {

    /**
     * Passes the context, callback list and Bundle straight to ApiLogic; no state is added.
     */
    public RequestActionShowDetailsLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * ActionShowParams also feeds RequestActionShowListLogic, but this action reads a single
     * ActionShowBean.
     */
    @Override
    protected Class<ActionShowBean> resultClass() {
        return ActionShowBean.class;
    }

    /**
     * The fields map is handed to signUpActivityShow; building the Call sends nothing until it is
     * executed or enqueued.
     */
    @Override
    protected Call<?> createCall(ActionShowParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).signUpActivityShow(fields);
    }
}
