/*
 * Fetches detail for one piece of media content through BasicApiService2. The class holds no state
 * and gives ApiLogic just the reply class and an unsent call.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.subscribe.MediaContentDetailResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * A media content's detail: BasicApiService2.getContentDetail (mpapi/api/mp/content/getContentDetail) with the
 * MediaContentDetailParams fields; replies MediaContentDetailResult.
 */
public class RequestMediaContentDetailLogic extends ApiLogic<MediaContentDetailParams, MediaContentDetailResult> {

    /**
     * The constructor stores nothing; all three arguments go to ApiLogic.
     */
    public RequestMediaContentDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<MediaContentDetailResult> resultClass() {
        return MediaContentDetailResult.class;
    }

    /**
     * getContentDetail takes the fields map unchanged; building the Call here does not send it.
     */
    @Override
    protected Call<?> createCall(MediaContentDetailParams params, HashMap<String, String> fields) {
        return service(BasicApiService2.class).getContentDetail(fields);
    }
}
