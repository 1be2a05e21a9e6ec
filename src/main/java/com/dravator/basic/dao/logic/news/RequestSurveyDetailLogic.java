/*
 * Turns a survey-detail request into its NewsApi call and names the type the reply is read as.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.getSurvey with the SurveyDetailParams fields (no BaseUrlName: the portal base URL); replies SurveyDetailResult.
 */
public class RequestSurveyDetailLogic extends ApiLogic<SurveyDetailParams, SurveyDetailResult> {

    /**
     * Passes the context, callback list and Bundle to ApiLogic untouched; no fields are kept here.
     */
    public RequestSurveyDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Agrees with the second type argument of ApiLogic, since both name the survey reply type.
     */
    @Override
    protected Class<SurveyDetailResult> resultClass() {
        return SurveyDetailResult.class;
    }

    /**
     * The null first argument goes to getSurvey with the fields map second; the Call sends nothing
     * until it is executed or enqueued.
     */
    @Override
    protected Call<?> createCall(SurveyDetailParams params, HashMap<String, String> fields) {
        return service(NewsApi.class).getSurvey(null, fields);
    }
}
