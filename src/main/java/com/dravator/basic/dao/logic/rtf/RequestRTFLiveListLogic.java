/*
 * Fetches the live list through RtfApi, pairing LiveListParams with LiveListResult; the class
 * keeps no fields of its own.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;

import java.util.HashMap;

import app.api.RtfApi;
import retrofit2.Call;

/**
 * RtfApi.getLiveList with the LiveListParams fields; replies LiveListResult.
 */
public class RequestRTFLiveListLogic extends ApiLogic<LiveListParams, LiveListResult> {

    /**
     * All three constructor arguments go unchanged to ApiLogic.
     */
    public RequestRTFLiveListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<LiveListResult> resultClass() {
        return LiveListResult.class;
    }

    /**
     * getLiveList receives the fields map whole; building the Call here does not yet send it.
     */
    @Override
    protected Call<?> createCall(LiveListParams params, HashMap<String, String> fields) {
        return service(RtfApi.class).getLiveList(fields);
    }
}
