/*
 * Reads a topic's detail file through the ApiService raw-body call instead of a TopicApi endpoint,
 * and shares TopicDetailJsonResponse with RequestTopicGroupJsonLogic.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import java.util.HashMap;

import app.api.ApiService;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Fetches the topic's detail JSON file (TopicArticleParams.detailJsonPath, a full URL sent as the BaseUrlName) and reads it as TopicDetailJsonResponse.
 */
public class RequestTopicDetailJsonLogic extends JsonApiLogic<TopicArticleParams, TopicDetailJsonResponse> {

    /**
     * Forwards its arguments to JsonApiLogic unchanged.
     */
    public RequestTopicDetailJsonLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Must match the TopicDetailJsonResponse type argument.
     */
    @Override
    protected Class<TopicDetailJsonResponse> resultClass() {
        return TopicDetailJsonResponse.class;
    }

    /**
     * The request address comes from params rather than the fields map, so the detail JSON path
     * has to be set on TopicArticleParams before the call is built.
     */
    @Override
    protected Call<ResponseBody> createCall(TopicArticleParams params, HashMap<String, String> fields) {
        return service(ApiService.class).fetchRawBody(params.getDetailJsonPath());
    }
}
