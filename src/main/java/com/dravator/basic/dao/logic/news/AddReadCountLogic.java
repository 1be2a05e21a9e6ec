/*
 * Records one visit to a live. Through JsonApiLogic, the call's raw ResponseBody is read as
 * CommonResponse, the type resultClass names. The constructor only forwards the context, callback
 * list and Bundle.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;

import java.util.HashMap;

import app.api.NewsApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * NewsApi.addLiveReadCountByLog (counts one visit of a live) with the AddReadCountParams fields; the JSON is read as CommonResponse.
 */
public class AddReadCountLogic extends JsonApiLogic<AddReadCountParams, CommonResponse> {

    public AddReadCountLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    @Override
    protected Call<ResponseBody> createCall(AddReadCountParams params, HashMap<String, String> fields) {
        // The call returns the raw body rather than a typed Retrofit result, so reading it into
        // CommonResponse happens afterwards. Only the field map is sent.
        return service(NewsApi.class).addLiveReadCountByLog(fields);
    }
}
