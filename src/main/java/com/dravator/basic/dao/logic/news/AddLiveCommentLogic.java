/*
 * Posts a comment in a live and returns a bare CommonResponse, which carries no comment body,
 * unlike AddCommentLogic. The constructor forwards to ApiLogic, and createCall builds the request.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.logic.ApiLogic;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.doComment with the AddLiveCommentParams fields; replies CommonResponse.
 */
public class AddLiveCommentLogic extends ApiLogic<AddLiveCommentParams, CommonResponse> {

    public AddLiveCommentLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    @Override
    protected Call<?> createCall(AddLiveCommentParams params, HashMap<String, String> fields) {
        // The call is NewsApi.doComment with the fields map; AddLiveCommentParams is not read
        // directly.
        return service(NewsApi.class).doComment(fields);
    }
}
