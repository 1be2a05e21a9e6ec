/*
 * Turns a vote-detail request into its NewsApi call and names the type its reply is read as.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getVoteDetail with the VoteDetailParams fields (no BaseUrlName: the portal base URL); replies VoteDetailResult.
 */
public class RequestVoteDetailLogic extends ApiLogic<VoteDetailParams, VoteDetailResult> {

    /**
     * Passes the context, callback list and Bundle straight to ApiLogic, adding no fields.
     */
    public RequestVoteDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Stays equal to the second type argument of ApiLogic, so the generic and runtime reply types
     * agree.
     */
    @Override
    protected Class<VoteDetailResult> resultClass() {
        return VoteDetailResult.class;
    }

    /**
     * getVoteDetail gets null first and the fields map second; creating the Call does not start
     * the request.
     */
    @Override
    protected Call<?> createCall(VoteDetailParams params, HashMap<String, String> fields) {
        return service(NewsApi.class).getVoteDetail(null, fields);
    }
}
