/*
 * Asks the server for a live's gift-reward configuration and returns it as
 * LiveGiftRewardConfigResponse. The constructor hands the context, callback list and request
 * Bundle to ApiLogic, resultClass names the reply type, and createCall builds the Retrofit call.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.queryGiftReward with the LiveIdParam fields; replies LiveGiftRewardConfigResponse.
 */
public class LiveGiftRewardConfigLogic extends ApiLogic<LiveIdParam, LiveGiftRewardConfigResponse> {

    public LiveGiftRewardConfigLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<LiveGiftRewardConfigResponse> resultClass() {
        return LiveGiftRewardConfigResponse.class;
    }

    @Override
    protected Call<?> createCall(LiveIdParam params, HashMap<String, String> fields) {
        // Only the prepared field map goes into the request; the LiveIdParam object itself is not
        // read here.
        return service(NewsApi.class).queryGiftReward(fields);
    }
}
