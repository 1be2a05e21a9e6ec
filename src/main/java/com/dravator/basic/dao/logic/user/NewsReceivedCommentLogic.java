/*
 * Connects the comments-addressed-to-me endpoint to ApiLogic. The constructor passes its arguments
 * up, resultClass names CommentListResult as the reply type, and createCall builds the Retrofit
 * call from the prepared form fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.getAtMeCommentList (comments addressed to the member) with the MyCommentsParams fields; replies CommentListResult.
 */
public class NewsReceivedCommentLogic extends ApiLogic<MyCommentsParams, CommentListResult> {

    /**
     * Forwards every argument to ApiLogic; no fields are held here.
     */
    public NewsReceivedCommentLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommentListResult> resultClass() {
        return CommentListResult.class;
    }

    @Override
    protected Call<?> createCall(MyCommentsParams params, HashMap<String, String> fields) {
        // Only the fields map reaches getAtMeCommentList; params, also used by
        // MediaReceivedCommentLogic, is not read here.
        return service(BasicApiService2.class).getAtMeCommentList(fields);
    }
}
