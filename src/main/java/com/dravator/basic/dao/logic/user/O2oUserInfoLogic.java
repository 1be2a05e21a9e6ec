package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.logic.UnservedLogic;

/**
 * The O2O account of the member (sent with the O2oTokenResponse as params -> O2OObjResponse). BasicApiService2.getO2OObj takes the full address, and no O2O address is in the app, so this replies a failure.
 */
public class O2oUserInfoLogic extends UnservedLogic<O2OObjResponse> {

    public O2oUserInfoLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<O2OObjResponse> resultClass() {
        return O2OObjResponse.class;
    }
}
