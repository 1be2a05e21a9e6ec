/*
 * Fetches a page of the member's integral detail list. ApiLogic maps IntegralDetailParams into
 * fields, runs ApiService.getIntegralDetails on the concurrent queue and parses the answer as
 * IntegralDetailBaseResponse.
 */
package com.dravator.basic.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;

import java.util.HashMap;

import app.api.ApiService;
import retrofit2.Call;

/**
 * ApiService.getIntegralDetails (integralapi/api/integral/detail/list) with the page fields of
 * IntegralDetailParams; replies IntegralDetailBaseResponse.
 */
public class IntegralDetailLogic extends ApiLogic<IntegralDetailParams, IntegralDetailBaseResponse> {

    public IntegralDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<IntegralDetailBaseResponse> resultClass() {
        // This is the parsing target for NetworkCalls, and the presenter casts the reply to this
        // type.
        return IntegralDetailBaseResponse.class;
    }

    @Override
    protected Call<?> createCall(IntegralDetailParams params, HashMap<String, String> fields) {
        // Only the field map reaches the call, and it is empty when the bundle held no params.
        return service(ApiService.class).getIntegralDetails(fields);
    }
}
