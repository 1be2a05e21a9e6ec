/*
 * Fetches the service groups, each with its services, and returns them as AppServiceResult. The
 * constructor forwards to ApiLogic, resultClass names the reply type, and createCall builds the
 * request.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.getLevelAndServiceList (service groups with their services) with the
 * ServiceParams fields; replies AppServiceResult.
 */
public class RequestServiceListLogic extends ApiLogic<ServiceParams, AppServiceResult> {

    public RequestServiceListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<AppServiceResult> resultClass() {
        return AppServiceResult.class;
    }

    @Override
    protected Call<?> createCall(ServiceParams params, HashMap<String, String> fields) {
        // This call goes through BasicApiService2. Only the fields map is sent; ServiceParams is
        // not read.
        return service(BasicApiService2.class).getLevelAndServiceList(fields);
    }
}
