package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.UnservedLogic;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;

/**
 * One page of a reporter live's comments (ReporterLiveCommentListParams: castId, pageNum, pageSize ->
 * ReporterLiveCommentListResponse). The app's API interfaces declare no reporter live comment list call, so this
 * replies a failure.
 */
public class ReporterLiveCommentListLogic extends UnservedLogic<ReporterLiveCommentListResponse> {

    public ReporterLiveCommentListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<ReporterLiveCommentListResponse> resultClass() {
        return ReporterLiveCommentListResponse.class;
    }
}
