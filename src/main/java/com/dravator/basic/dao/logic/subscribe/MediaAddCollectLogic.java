package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.UnservedLogic;

/**
 * Collects a media article (MediaAddCollectParams -> CommonResponse). The app's API interfaces declare no media collect call, so this replies a failure.
 */
public class MediaAddCollectLogic extends UnservedLogic<CommonResponse> {

    public MediaAddCollectLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }
}
