/*
 * Adds a collect through BasicApiService2. MediaDelCollectLogic uses the same
 * MediaAddCollectParams and CommonResponse, so one params model drives both adding and removing a
 * collect.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * Collects a media article: BasicApiService2.addCollect (mpapi/api/mp/content/addCollect) with the
 * MediaAddCollectParams fields; replies CommonResponse.
 */
public class MediaAddCollectLogic extends ApiLogic<MediaAddCollectParams, CommonResponse> {

    /**
     * The constructor only forwards its arguments to ApiLogic.
     */
    public MediaAddCollectLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CommonResponse> resultClass() {
        return CommonResponse.class;
    }

    /**
     * The fields map is handed to addCollect unchanged; the Call is built but not run.
     */
    @Override
    protected Call<?> createCall(MediaAddCollectParams params, HashMap<String, String> fields) {
        return service(BasicApiService2.class).addCollect(fields);
    }
}
