/*
 * Sends one comment on a reporter live through the shared ApiLogic flow. The constructor forwards
 * its arguments, resultClass gives CommonResponse as the reply type, and createCall turns the
 * prepared form fields into the Retrofit call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * Posts a comment on a reporter live: BasicApiService2.addCastComment (mpapi/api/mp/cast/addComment) with the
 * AddReporterCommentParams fields (castId, content, mediaId, phone, userId, userName); replies CommonResponse.
 */
public class AddReporterLiveCommentLogic extends ApiLogic<AddReporterCommentParams, CommonResponse> {

    /**
     * Every argument is forwarded to ApiLogic as is; the class adds no state.
     */
    public AddReporterLiveCommentLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    @Override
    protected Call<?> createCall(AddReporterCommentParams params, HashMap<String, String> fields) {
        // Only the fields map reaches the request, and params is not read in this method, so the
        // field values must already be in that map.
        return service(BasicApiService2.class).addCastComment(fields);
    }
}
