package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.UnservedLogic;

/**
 * Posts a comment on a reporter live (AddReporterCommentParams: castId, content, mediaId, phone, userId, userName ->
 * CommonResponse). The app's API interfaces declare no reporter live comment call, so this replies a failure.
 */
public class AddReporterLiveCommentLogic extends UnservedLogic<CommonResponse> {

    public AddReporterLiveCommentLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }
}
