/*
 * Fetches the completion progress of the member's integral tasks. The class is typed on plain
 * BaseParam, so whatever fields the bundled params map to are sent unchanged through
 * BasicApiService. The answer is parsed as IntegralDaysTaskResponse.
 */
package com.dravator.basic.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;

import java.util.HashMap;

import app.api.BasicApiService;
import retrofit2.Call;

/**
 * BasicApiService.getIntegralCompletionProgress (integralapi/api/integral/user/completionProgress):
 * today's tasks of the signed-in member; replies IntegralDaysTaskResponse.
 */
public class IntegralDaysTaskLogic extends ApiLogic<BaseParam, IntegralDaysTaskResponse> {

    public IntegralDaysTaskLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<IntegralDaysTaskResponse> resultClass() {
        return IntegralDaysTaskResponse.class;
    }

    @Override
    protected Call<?> createCall(BaseParam params, HashMap<String, String> fields) {
        // This call goes through BasicApiService, unlike IntegralDetailLogic, which uses
        // ApiService.
        return service(BasicApiService.class).getIntegralCompletionProgress(fields);
    }
}
