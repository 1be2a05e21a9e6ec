/*
 * Sends a follow request through ApiService. Its input and reply types equal those of
 * DelFollowMediaLogic, so one FollowMediaParams model serves both follow and unfollow.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.common.base.CommonResponse;

import java.util.HashMap;

import app.api.ApiService;
import retrofit2.Call;

/**
 * ApiService.subscribeMember (member subscribes to a media account) with the FollowMediaParams fields; replies CommonResponse.
 */
public class FollowMediaLogic extends ApiLogic<FollowMediaParams, CommonResponse> {

    public FollowMediaLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Matches the CommonResponse type argument.
     */
    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    /**
     * The fields map goes to subscribeMember as is; only the Call is created here.
     */
    @Override
    protected Call<?> createCall(FollowMediaParams params, HashMap<String, String> fields) {
        return service(ApiService.class).subscribeMember(fields);
    }
}
