package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.logic.UnservedLogic;

/**
 * The live page's advert list (LiveAdListParams -> ADListResponse). No API interface of the app declares this call, so it replies a failure.
 */
public class LiveAdListLogic extends UnservedLogic<ADListResponse> {

    public LiveAdListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<ADListResponse> resultClass() {
        return ADListResponse.class;
    }
}
