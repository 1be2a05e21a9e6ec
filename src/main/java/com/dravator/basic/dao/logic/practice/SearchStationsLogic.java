/*
 * Searches practice institutes through PracticeApi and types the matches as SearchResponse, using
 * the same ApiLogic pattern as the other classes in this package.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.response.practice.SearchResponse;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.queryInstituteList: institutes by name, with the SearchParams fields; replies SearchResponse.
 */
public class SearchStationsLogic extends ApiLogic<SearchParams, SearchResponse> {

    public SearchStationsLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * The class literal matches the SearchResponse type argument; change both together.
     */
    @Override
    protected Class<SearchResponse> resultClass() {
        return SearchResponse.class;
    }

    /**
     * Sends nothing beyond the fields map given to queryInstituteList, and only creates the Call.
     */
    @Override
    protected Call<?> createCall(SearchParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).queryInstituteList(fields);
    }
}
