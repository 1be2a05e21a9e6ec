package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.logic.UnservedLogic;

/**
 * Whether the member is an O2O administrator (O2oTokenResponse as params -> O2OIsAdminResponse). BasicApiService2.getO2OIsAdmin takes the full address, and no O2O address is in the app, so this replies a failure.
 */
public class O2OIsAdminLogic extends UnservedLogic<O2OIsAdminResponse> {

    public O2OIsAdminLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<O2OIsAdminResponse> resultClass() {
        return O2OIsAdminResponse.class;
    }
}
