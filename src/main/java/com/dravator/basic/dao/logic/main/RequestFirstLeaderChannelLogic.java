/*
 * Loads the top level of the leader classifications and returns them as LeaderChannelListResult.
 * Its params type is the plain BaseParam, so no parent id is given. The constructor forwards to
 * ApiLogic, and createCall supplies the call.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;

import java.util.HashMap;

import app.api.BasicApiService;
import retrofit2.Call;

/**
 * BasicApiService.getLeaderClassificationCall without a parent: the first level of the leader
 * classifications, each with its children; replies LeaderChannelListResult.
 */
public class RequestFirstLeaderChannelLogic extends ApiLogic<BaseParam, LeaderChannelListResult> {

    public RequestFirstLeaderChannelLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<LeaderChannelListResult> resultClass() {
        return LeaderChannelListResult.class;
    }

    @Override
    protected Call<?> createCall(BaseParam params, HashMap<String, String> fields) {
        // The params object is not read; the request carries only the entries already in the
        // fields map.
        return service(BasicApiService.class).getLeaderClassificationCall(fields);
    }
}
