/*
 * Connects the received-comments endpoint for media content to ApiLogic. The constructor passes
 * its arguments up, resultClass names MediaCommentListResponse as the reply type, and createCall
 * builds the Retrofit call from the prepared fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.getCommentForMe (comments received on the member's media content) with the MyCommentsParams fields; replies MediaCommentListResponse.
 */
public class MediaReceivedCommentLogic extends ApiLogic<MyCommentsParams, MediaCommentListResponse> {

    /**
     * Every argument goes to ApiLogic unchanged; the class keeps no state.
     */
    public MediaReceivedCommentLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<MediaCommentListResponse> resultClass() {
        return MediaCommentListResponse.class;
    }

    @Override
    protected Call<?> createCall(MyCommentsParams params, HashMap<String, String> fields) {
        // Only fields reaches getCommentForMe; params is not read in this method, and
        // MyCommentsParams is shared with NewsReceivedCommentLogic.
        return service(BasicApiService2.class).getCommentForMe(fields);
    }
}
