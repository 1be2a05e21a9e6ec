package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.UnservedLogic;
import com.dravator.basic.dao.model.response.subscribe.MediaContentDetailResult;

/**
 * A media content's detail (MediaContentDetailParams -> MediaContentDetailResult). The app's API
 * interfaces declare no media content detail call, so this replies a failure.
 */
public class RequestMediaContentDetailLogic extends UnservedLogic<MediaContentDetailResult> {

    public RequestMediaContentDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<MediaContentDetailResult> resultClass() {
        return MediaContentDetailResult.class;
    }
}
