package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.logic.UnservedLogic;

/**
 * The recharge amounts offered in a live (RechargePresetParams -> RechargePresetResponse). No API interface of the app declares this call, so it replies a failure.
 */
public class GetRechargePresetLogic extends UnservedLogic<RechargePresetResponse> {

    public GetRechargePresetLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<RechargePresetResponse> resultClass() {
        return RechargePresetResponse.class;
    }
}
