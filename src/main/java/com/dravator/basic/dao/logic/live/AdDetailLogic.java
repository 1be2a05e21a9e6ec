package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.logic.UnservedLogic;

/**
 * One advert of the live page (LiveAdListParams -> ADDetailResponse). No API interface of the app declares this call, so it replies a failure.
 */
public class AdDetailLogic extends UnservedLogic<ADDetailResponse> {

    public AdDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<ADDetailResponse> resultClass() {
        return ADDetailResponse.class;
    }
}
