/*
 * Turns the withdrawal of a praise into its PracticeApi call, reading the reply as the common
 * response type.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.PraiseParams;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.cancelPraise: the withdrawal of a praise, with the PraiseParams fields; replies CommonResponse.
 */
public class RequestActionShowUnPraiseLogic extends ApiLogic<PraiseParams, CommonResponse> {

    /**
     * Passes the context, callback list and Bundle to ApiLogic untouched, adding no fields.
     */
    public RequestActionShowUnPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Same reply and input types as RequestActionShowPraiseLogic, its counterpart.
     */
    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    /**
     * Only the called method differs from the praise action; the Call is built here and runs once
     * executed or enqueued.
     */
    @Override
    protected Call<?> createCall(PraiseParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).cancelPraise(fields);
    }
}
