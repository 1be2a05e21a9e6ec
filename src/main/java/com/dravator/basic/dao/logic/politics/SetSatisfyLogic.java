/*
 * Turns a satisfaction mark into its PoliticsApiService call, reading the reply as the common
 * response type.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.common.base.CommonResponse;

import java.util.HashMap;

import app.api.PoliticsApiService;
import retrofit2.Call;

/**
 * PoliticsApiService.setSatisfy with qaId: the asker marks the handling as satisfying.
 */
public class SetSatisfyLogic extends ApiLogic<SetSatisfyParams, CommonResponse> {

    /**
     * Passes the context, callback list and Bundle straight to ApiLogic, adding no state.
     */
    public SetSatisfyLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * CommonResponse carries no payload type of its own, matching the second type argument.
     */
    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    /**
     * The fields map is passed to setSatisfy; building the Call sends nothing until it is executed
     * or enqueued.
     */
    @Override
    protected Call<?> createCall(SetSatisfyParams params, HashMap<String, String> fields) {
        return service(PoliticsApiService.class).setSatisfy(fields);
    }
}
