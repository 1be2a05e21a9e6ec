/*
 * Fetches the member profile through ApiLogic. createCall receives the request field map and hands
 * it unchanged to getMemberInfo, and resultClass tells ApiLogic to read the reply as UserInfoBean.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.getMemberInfo (the signed-in member's profile) with the UserInfoParams fields; replies UserInfoBean.
 */
public class UserInfoLogic extends ApiLogic<UserInfoParams, UserInfoBean> {

    /**
     * Keeps no state of its own; everything passed in goes to ApiLogic.
     */
    public UserInfoLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<UserInfoBean> resultClass() {
        return UserInfoBean.class;
    }

    @Override
    protected Call<?> createCall(UserInfoParams params, HashMap<String, String> fields) {
        // No multipart step here: the map is sent as plain fields, unlike the head-image upload.
        return service(BasicApiService2.class).getMemberInfo(fields);
    }
}
