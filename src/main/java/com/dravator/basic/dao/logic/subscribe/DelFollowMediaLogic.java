/*
 * Mirrors FollowMediaLogic, with the same FollowMediaParams input and CommonResponse reply. The
 * only difference is that the fields go to delSubscribeMember instead of subscribeMember.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;

import java.util.HashMap;

import app.api.ApiService;
import retrofit2.Call;

/**
 * Unfollows a media account: ApiService.delSubscribeMember (memberapi/api/member/delSubscribe) with the
 * FollowMediaParams fields; replies CommonResponse.
 */
public class DelFollowMediaLogic extends ApiLogic<FollowMediaParams, CommonResponse> {

    /**
     * Forwards its three arguments to ApiLogic unchanged.
     */
    public DelFollowMediaLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Must stay CommonResponse to match the type argument in the declaration.
     */
    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    /**
     * Builds the delSubscribeMember call from the fields map without sending it.
     */
    @Override
    protected Call<?> createCall(FollowMediaParams params, HashMap<String, String> fields) {
        return service(ApiService.class).delSubscribeMember(fields);
    }
}
