/*
 * Fetches snippets through getCameoList but reads them into VodProgramListResult, the same reply
 * type as RequestVodProgramListLogic, so both lists share one model.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import java.util.HashMap;

import app.api.RtfApi;
import retrofit2.Call;

/**
 * RtfApi.getCameoList with the VodSnippetListParams fields; replies VodProgramListResult.
 */
public class RequestVodProgramSnippetListLogic extends ApiLogic<VodSnippetListParams, VodProgramListResult> {

    /**
     * Only forwards its arguments to ApiLogic.
     */
    public RequestVodProgramSnippetListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<VodProgramListResult> resultClass() {
        return VodProgramListResult.class;
    }

    /**
     * The fields map goes to getCameoList as is; the Call is built here, not sent.
     */
    @Override
    protected Call<?> createCall(VodSnippetListParams params, HashMap<String, String> fields) {
        return service(RtfApi.class).getCameoList(fields);
    }
}
