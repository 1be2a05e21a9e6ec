package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.UnservedLogic;

/**
 * Unfollows a media account (FollowMediaParams -> CommonResponse). The app's API interfaces
 * declare only the follow call (ApiService.subscribeMember), no unfollow call, so this replies a
 * failure.
 */
public class DelFollowMediaLogic extends UnservedLogic<CommonResponse> {

    public DelFollowMediaLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }
}
