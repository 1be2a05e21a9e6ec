/*
 * Requests EPG data through RtfApi. Like the other ApiLogic subclasses, it supplies only a result
 * class and a call.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;

import java.util.HashMap;

import app.api.RtfApi;
import retrofit2.Call;

/**
 * RtfApi.getEpgInfo with the EPGParams fields; replies EPGResult.
 */
public class RequestEPGLogic extends ApiLogic<EPGParams, EPGResult> {

    public RequestEPGLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<EPGResult> resultClass() {
        return EPGResult.class;
    }

    /**
     * Passes the fields map straight to getEpgInfo; the Call is returned unstarted.
     */
    @Override
    protected Call<?> createCall(EPGParams params, HashMap<String, String> fields) {
        return service(RtfApi.class).getEpgInfo(fields);
    }
}
