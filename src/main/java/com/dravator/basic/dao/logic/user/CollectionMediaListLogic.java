/*
 * Connects the collected-media-content endpoint to ApiLogic, using the generic BaseListParam as
 * its params. The constructor forwards its arguments, resultClass names CollectionMediaResponse,
 * and createCall builds the Retrofit call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.getMyCollectContentList with the BaseListParam fields; replies CollectionMediaResponse.
 */
public class CollectionMediaListLogic extends ApiLogic<BaseListParam, CollectionMediaResponse> {

    /**
     * Forwards every argument to ApiLogic; the class stores nothing.
     */
    public CollectionMediaListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CollectionMediaResponse> resultClass() {
        return CollectionMediaResponse.class;
    }

    @Override
    protected Call<?> createCall(BaseListParam params, HashMap<String, String> fields) {
        // The request carries fields alone; params is not read in this method.
        return service(BasicApiService2.class).getMyCollectContentList(fields);
    }
}
