/*
 * Fetches one page of comments on a reporter live through ApiLogic. The constructor forwards its
 * arguments, resultClass names ReporterLiveCommentListResponse, and createCall turns the prepared
 * form fields into the Retrofit call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * One page of a reporter live's comments: BasicApiService2.getCastCommentList (mpapi/api/mp/cast/getCommentList)
 * with the ReporterLiveCommentListParams fields (castId, pageNum, pageSize); replies ReporterLiveCommentListResponse.
 */
public class ReporterLiveCommentListLogic extends ApiLogic<ReporterLiveCommentListParams, ReporterLiveCommentListResponse> {

    /**
     * Passes every argument to ApiLogic unchanged; this class keeps no fields.
     */
    public ReporterLiveCommentListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<ReporterLiveCommentListResponse> resultClass() {
        return ReporterLiveCommentListResponse.class;
    }

    @Override
    protected Call<?> createCall(ReporterLiveCommentListParams params, HashMap<String, String> fields) {
        // The request is built from fields alone, and params is not read here, so the cast id and
        // page values must already be in that map.
        return service(BasicApiService2.class).getCastCommentList(fields);
    }
}
