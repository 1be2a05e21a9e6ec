/*
 * Extends JsonApiLogic rather than ApiLogic, so its call yields a raw ResponseBody and
 * NewsContentResult is the type the body is read as. RequestTopicContentsLogic shares that type.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.HashMap;

import app.api.TopicApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * TopicApi.getTopicChannelContentList (GET contentapi/api/topic/getTopicChannelContentList with the
 * group id and page fields): one page of a topic group's articles, read as NewsContentResult.
 */
public class RequestTopicChannelContentsLogic extends JsonApiLogic<TopicChildrenArticleParams, NewsContentResult> {

    public RequestTopicChannelContentsLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Must match the NewsContentResult type argument.
     */
    @Override
    protected Class<NewsContentResult> resultClass() {
        return NewsContentResult.class;
    }

    /**
     * Returns Call<ResponseBody>, narrower than the Call<?> of the ApiLogic classes; the fields go
     * to getTopicChannelContentList unchanged.
     */
    @Override
    protected Call<ResponseBody> createCall(TopicChildrenArticleParams params, HashMap<String, String> fields) {
        return service(TopicApi.class).getTopicChannelContentList(fields);
    }
}
