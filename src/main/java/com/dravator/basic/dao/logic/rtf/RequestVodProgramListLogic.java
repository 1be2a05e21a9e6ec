/*
 * Fetches a VOD program list through RtfApi. VodProgramListResult is also the reply type of
 * RequestVodProgramSnippetListLogic.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import java.util.HashMap;

import app.api.RtfApi;
import retrofit2.Call;

/**
 * RtfApi.getProgramVodList with the VodProgramListParams fields; replies VodProgramListResult.
 */
public class RequestVodProgramListLogic extends ApiLogic<VodProgramListParams, VodProgramListResult> {

    public RequestVodProgramListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Returns VodProgramListResult.class, which matches the second type argument of the
     * declaration.
     */
    @Override
    protected Class<VodProgramListResult> resultClass() {
        return VodProgramListResult.class;
    }

    /**
     * getProgramVodList gets the fields map untouched; nothing is sent until the returned Call
     * runs.
     */
    @Override
    protected Call<?> createCall(VodProgramListParams params, HashMap<String, String> fields) {
        return service(RtfApi.class).getProgramVodList(fields);
    }
}
