package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.UnservedLogic;

/**
 * Reports the reporter's location (ReporterUploadParams -> CommonResponse). The app's API interfaces declare only cancelLocation, no upload call, so this replies a failure.
 */
public class ReporterUploadLogic extends UnservedLogic<CommonResponse> {

    public ReporterUploadLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }
}
