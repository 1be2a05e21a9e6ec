/*
 * Loads a page of a topic's own articles through TopicApi. It reuses NewsContentResult and
 * JsonApiLogic like RequestTopicChannelContentsLogic, but differs in params type and endpoint.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.HashMap;

import app.api.TopicApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * TopicApi.getTopicContents (GET contentapi/api/topic/getTopicContents with the topic id and page
 * fields): one page of a topic's articles, read as NewsContentResult.
 */
public class RequestTopicContentsLogic extends JsonApiLogic<TopicArticleParams, NewsContentResult> {

    public RequestTopicContentsLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Kept equal to the NewsContentResult type argument.
     */
    @Override
    protected Class<NewsContentResult> resultClass() {
        return NewsContentResult.class;
    }

    /**
     * The fields map goes to getTopicContents unchanged; the returned Call yields the raw body.
     */
    @Override
    protected Call<ResponseBody> createCall(TopicArticleParams params, HashMap<String, String> fields) {
        return service(TopicApi.class).getTopicContents(fields);
    }
}
