/*
 * Connects the member's entry-list endpoint to ApiLogic. The constructor passes its arguments up,
 * resultClass names CloudEntryListResult as the reply type, and createCall builds the Retrofit
 * call from the prepared form fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getThirdUserEntryList (entryapi/third/getUserEntryList: the entries the member signed up
 * for) with the CloudEntryListParams fields (no BaseUrlName: the portal base URL); replies
 * CloudEntryListResult.
 */
public class EntryListLogic extends ApiLogic<CloudEntryListParams, CloudEntryListResult> {

    /**
     * All three arguments go to ApiLogic unchanged; no state is held here.
     */
    public EntryListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<CloudEntryListResult> resultClass() {
        return CloudEntryListResult.class;
    }

    @Override
    protected Call<?> createCall(CloudEntryListParams params, HashMap<String, String> fields) {
        // The first argument is null and the fields map carries the request data; params is not
        // read here.
        return service(NewsApi.class).getThirdUserEntryList(null, fields);
    }
}
