/*
 * Fetches the uncategorised choice program list through RtfApi. Its reply type ChoiceListResult is
 * shared with SearchRTFProgramLogic, so a change to that model affects both.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;

import java.util.HashMap;

import app.api.RtfApi;
import retrofit2.Call;

/**
 * RtfApi.getUncategoryChoiceProgramList with the ChoiceListParams fields; replies ChoiceListResult.
 */
public class RequestVodNoCategoryListLogic extends ApiLogic<ChoiceListParams, ChoiceListResult> {

    public RequestVodNoCategoryListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Keep this literal equal to the ChoiceListResult type argument.
     */
    @Override
    protected Class<ChoiceListResult> resultClass() {
        return ChoiceListResult.class;
    }

    /**
     * Forwards fields unchanged to getUncategoryChoiceProgramList and returns the unexecuted Call.
     */
    @Override
    protected Call<?> createCall(ChoiceListParams params, HashMap<String, String> fields) {
        return service(RtfApi.class).getUncategoryChoiceProgramList(fields);
    }
}
