/*
 * Fetches one entry's detail and returns it as EntryDetailResult. The constructor forwards to
 * ApiLogic, resultClass names the reply type, and createCall builds the Retrofit call with an
 * extra first argument.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getEntry (entryapi/api/entry/getEntry) with the EntryDetailParams fields (no BaseUrlName: the portal base URL); replies EntryDetailResult.
 */
public class RequestEntryDetailLogic extends ApiLogic<EntryDetailParams, EntryDetailResult> {

    public RequestEntryDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<EntryDetailResult> resultClass() {
        return EntryDetailResult.class;
    }

    @Override
    protected Call<?> createCall(EntryDetailParams params, HashMap<String, String> fields) {
        // getEntry takes two arguments: null goes in the first and the fields map in the second.
        // The params object is unused.
        return service(NewsApi.class).getEntry(null, fields);
    }
}
