/*
 * Looks up one channel and returns it as ChannelInfoResponse. ApiLogic gets the context, callback
 * list and Bundle through the constructor, reads the reply into the class that resultClass names,
 * and sends the call that createCall builds.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.ApiService;
import retrofit2.Call;

/**
 * ApiService.getChannelById with the ChannelInfoParams fields; replies ChannelInfoResponse.
 */
public class RequestChannelInfoLogic extends ApiLogic<ChannelInfoParams, ChannelInfoResponse> {

    public RequestChannelInfoLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<ChannelInfoResponse> resultClass() {
        return ChannelInfoResponse.class;
    }

    @Override
    protected Call<?> createCall(ChannelInfoParams params, HashMap<String, String> fields) {
        // The call goes to ApiService rather than NewsApi, and only the field map is sent.
        return service(ApiService.class).getChannelById(fields);
    }
}
