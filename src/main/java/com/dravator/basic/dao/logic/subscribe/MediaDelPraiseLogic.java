package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.UnservedLogic;

/**
 * Cancels the praise of a media article (AddPraiseParams -> CommonResponse). The app's API interfaces declare no media praise-cancel call, so this replies a failure.
 */
public class MediaDelPraiseLogic extends UnservedLogic<CommonResponse> {

    public MediaDelPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }
}
