/*
 * Connects the merge-check endpoint to ApiLogic. The constructor forwards its arguments,
 * resultClass names IsNeedMergeResult as the reply type, and createCall wraps the prepared form
 * fields in the Retrofit call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.doMergeBindCheck (memberapi/api/member/doMergeBindCheck: is this phone already
 * registered?); replies IsNeedMergeResult.
 */
public class IsNeedMergeLogic extends ApiLogic<IsNeedMergeParams, IsNeedMergeResult> {

    /**
     * Forwards context, callback list and bundle to ApiLogic as is.
     */
    public IsNeedMergeLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<IsNeedMergeResult> resultClass() {
        return IsNeedMergeResult.class;
    }

    @Override
    protected Call<?> createCall(IsNeedMergeParams params, HashMap<String, String> fields) {
        // Only fields is sent to doMergeBindCheck; params is not read in this method.
        return service(BasicApiService2.class).doMergeBindCheck(fields);
    }
}
