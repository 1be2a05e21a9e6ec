/*
 * Sends NewsApi.cancelAdvance with the DoAdvanceParams fields on the concurrent queue and parses
 * the answer as DoAdvanceResult. It shares both types with DoAdvanceLogic and differs only in the
 * API method it calls.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.cancelAdvance with the DoAdvanceParams fields; replies DoAdvanceResult.
 */
public class CancelAdvanceLogic extends ApiLogic<DoAdvanceParams, DoAdvanceResult> {

    public CancelAdvanceLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<DoAdvanceResult> resultClass() {
        return DoAdvanceResult.class;
    }

    @Override
    protected Call<?> createCall(DoAdvanceParams params, HashMap<String, String> fields) {
        // This single line is what separates this logic from DoAdvanceLogic.
        return service(NewsApi.class).cancelAdvance(fields);
    }
}
