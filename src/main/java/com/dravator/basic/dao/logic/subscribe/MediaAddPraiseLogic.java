/*
 * Adds a praise through BasicApiService2. It shares AddPraiseParams and CommonResponse with
 * MediaDelPraiseLogic, which only swaps the endpoint for delPraise.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * Praises a media article: BasicApiService2.addPraise (mpapi/api/mp/content/addPraise) with the AddPraiseParams
 * fields; replies CommonResponse.
 */
public class MediaAddPraiseLogic extends ApiLogic<AddPraiseParams, CommonResponse> {

    public MediaAddPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * The class literal must remain the same as the CommonResponse type argument.
     */
    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    /**
     * addPraise gets the whole fields map; nothing goes out until the returned Call runs.
     */
    @Override
    protected Call<?> createCall(AddPraiseParams params, HashMap<String, String> fields) {
        return service(BasicApiService2.class).addPraise(fields);
    }
}
