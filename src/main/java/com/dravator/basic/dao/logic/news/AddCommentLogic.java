/*
 * Posts a comment on a content item and returns the stored comment as AddCommentResponse. The
 * constructor passes its arguments to ApiLogic, resultClass names the reply type, and createCall
 * builds the Retrofit call.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.addComment with the AddCommentParams fields; replies the stored comment.
 */
public class AddCommentLogic extends ApiLogic<AddCommentParams, AddCommentResponse> {

    public AddCommentLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<AddCommentResponse> resultClass() {
        return AddCommentResponse.class;
    }

    @Override
    protected Call<?> createCall(AddCommentParams params, HashMap<String, String> fields) {
        // Only the fields map reaches NewsApi.addComment; the typed params are not read here.
        return service(NewsApi.class).addComment(fields);
    }
}
