/*
 * Connects the collection-list endpoint to ApiLogic, taking the generic BaseListParam as its
 * params. The constructor forwards its arguments, resultClass names CollectionResponse, and
 * createCall builds the Retrofit call.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.user.CollectionResponse;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.getCollectList with the BaseListParam fields; replies CollectionResponse.
 */
public class CollectionListLogic extends ApiLogic<BaseListParam, CollectionResponse> {

    /**
     * Passes context, callback list and bundle to ApiLogic unchanged.
     */
    public CollectionListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CollectionResponse> resultClass() {
        return CollectionResponse.class;
    }

    @Override
    protected Call<?> createCall(BaseListParam params, HashMap<String, String> fields) {
        // Only the fields map reaches getCollectList; params is not read here.
        return service(BasicApiService2.class).getCollectList(fields);
    }
}
