/*
 * Fetches the gift preset JSON from one fixed URL. JsonApiLogic runs the call, reads the body with
 * Gson as GiftListResponse, and records HTTP, network or parse failures in the reply.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import java.util.HashMap;

import app.api.ApiService;
import app.http.ApiConstants;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Fetches the live gift (present) preset JSON, ApiConstants.PRESENT_PRESET_1_URL, and reads it as GiftListResponse.
 */
public class LiveGiftListLogic extends JsonApiLogic<GetGiftListParams, GiftListResponse> {

    public LiveGiftListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<GiftListResponse> resultClass() {
        // JsonApiLogic also builds failure replies from this class by reflection, so the class
        // needs a public no-argument constructor.
        return GiftListResponse.class;
    }

    @Override
    protected Call<ResponseBody> createCall(GetGiftListParams params, HashMap<String, String> fields) {
        // The params and fields are ignored, so every request fetches the same document.
        return service(ApiService.class).fetchRawBody(ApiConstants.PRESENT_PRESET_1_URL);
    }
}
