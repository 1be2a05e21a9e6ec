/*
 * Turns a question-detail request into its PoliticsApiService call and names the type its reply is
 * read as.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;

import java.util.HashMap;

import app.api.PoliticsApiService;
import retrofit2.Call;

/**
 * PoliticsApiService.getQaDetail with qaId; replies GetQaDetailResponse (the question and its replies).
 */
public class GetQaDetailLogic extends ApiLogic<GetQaDetailParams, GetQaDetailResponse> {

    /**
     * Forwards the context, callback list and Bundle to ApiLogic unchanged; the class keeps no
     * fields.
     */
    public GetQaDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Agrees with the second type argument of ApiLogic, so generic and runtime reply types match.
     */
    @Override
    protected Class<GetQaDetailResponse> resultClass() {
        return GetQaDetailResponse.class;
    }

    /**
     * The fields map is handed to getQaDetail; the Call is only built here and runs once executed
     * or enqueued.
     */
    @Override
    protected Call<?> createCall(GetQaDetailParams params, HashMap<String, String> fields) {
        return service(PoliticsApiService.class).getQaDetail(fields);
    }
}
