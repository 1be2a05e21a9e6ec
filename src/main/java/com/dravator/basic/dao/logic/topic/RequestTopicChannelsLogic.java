/*
 * Loads a topic's sub-channels through TopicApi under JsonApiLogic. The call returns the raw body,
 * and TopicChannelArticleListResponse names the type it is read into.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;

import java.util.HashMap;

import app.api.TopicApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * TopicApi.getTopicChannels (GET contentapi/api/topic/getTopicChannels with the topic id): the
 * sub-channels of a topic with their articles, read as TopicChannelArticleListResponse.
 */
public class RequestTopicChannelsLogic extends JsonApiLogic<TopicArticleParams, TopicChannelArticleListResponse> {

    /**
     * Forwards its arguments unchanged to JsonApiLogic.
     */
    public RequestTopicChannelsLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<TopicChannelArticleListResponse> resultClass() {
        return TopicChannelArticleListResponse.class;
    }

    /**
     * getTopicChannels receives the fields map whole; the unexecuted Call carries the unparsed
     * ResponseBody.
     */
    @Override
    protected Call<ResponseBody> createCall(TopicArticleParams params, HashMap<String, String> fields) {
        return service(TopicApi.class).getTopicChannels(fields);
    }
}
