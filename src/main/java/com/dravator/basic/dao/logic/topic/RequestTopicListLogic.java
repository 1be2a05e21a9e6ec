/*
 * Runs the topic-list request itself rather than leaving it to the base class. createCall builds
 * the Retrofit call from the prepared form fields. execute then runs that call synchronously and
 * parses the raw body with Gson. It also sets the success, code and message fields on a
 * TopicDetailJsonResponse, so a caught failure still returns an object.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import app.api.TopicApi;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * TopicApi.getTopicList (POST contentapi/api/topic/getTopicList, form fields pageNum, pageSize, keyword): the topics
 * page, read into TopicDetailJsonResponse (contentList holds the topic rows). The API hands back the raw body, so it
 * is parsed here.
 */
public class RequestTopicListLogic extends ApiLogic<TopicListParams, TopicDetailJsonResponse> {

    public RequestTopicListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<TopicDetailJsonResponse> resultClass() {
        return TopicDetailJsonResponse.class;
    }

    @Override
    protected Call<?> createCall(TopicListParams params, HashMap<String, String> fields) {
        return service(TopicApi.class).getTopicList(fields);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected TopicDetailJsonResponse execute(TopicListParams params, HashMap<String, String> fields) {
        // Starts from an empty response so that the failure paths still have an object to fill and
        // return.
        TopicDetailJsonResponse result = new TopicDetailJsonResponse();
        try {
            // The cast matches the raw-body call that getTopicList returns, and execute blocks the
            // calling thread until the reply arrives.
            Response<ResponseBody> response = ((Call<ResponseBody>) createCall(params, fields)).execute();
            if (response.isSuccessful() && response.body() != null) {
                // A blank body makes Gson return null, which is why the null check follows.
                TopicDetailJsonResponse parsed = new Gson().fromJson(response.body().string(), TopicDetailJsonResponse.class);
                if (parsed != null) {
                    result = parsed;
                }
                // A 2xx reply with a body counts as success even when parsing yields null, leaving
                // the empty response in place.
                result._success = true;
            } else {
                result._response = "数据加载异常";
            }
            // Set on both branches; for example, a 404 reply gives _responseCode 404 with the
            // error text.
            result._responseCode = response.code();
        } catch (Exception e) {
            // Network, parse and cast errors all end here and report 500 instead of an HTTP code.
            result._responseCode = 500;
            result._response = "网络异常";
        }
        return result;
    }
}
