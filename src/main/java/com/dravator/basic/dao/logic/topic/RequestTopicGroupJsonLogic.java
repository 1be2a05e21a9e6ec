/*
 * Counterpart of RequestTopicDetailJsonLogic for a topic group. It uses the same raw-body fetch
 * and the same TopicDetailJsonResponse, but takes its address from TopicChildrenArticleParams.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import java.util.HashMap;

import app.api.ApiService;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Fetches a topic group's JSON file (TopicChildrenArticleParams.groupJsonPath, a full URL sent as
 * the BaseUrlName) and reads it as TopicDetailJsonResponse.
 */
public class RequestTopicGroupJsonLogic extends JsonApiLogic<TopicChildrenArticleParams, TopicDetailJsonResponse> {

    /**
     * Forwards its arguments to JsonApiLogic unchanged.
     */
    public RequestTopicGroupJsonLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * The class literal matches the TopicDetailJsonResponse type argument, which is shared with
     * the detail file request.
     */
    @Override
    protected Class<TopicDetailJsonResponse> resultClass() {
        return TopicDetailJsonResponse.class;
    }

    /**
     * The address is the params object's group JSON path rather than anything in fields, so that
     * path must be set before the call is built.
     */
    @Override
    protected Call<ResponseBody> createCall(TopicChildrenArticleParams params, HashMap<String, String> fields) {
        return service(ApiService.class).fetchRawBody(params.getGroupJsonPath());
    }
}
