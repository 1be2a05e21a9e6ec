package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

import java.util.HashMap;

import app.api.NewsApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * NewsApi.getContentDetail with the request fields (id, contentType); the JSON envelope is read as
 * NewsDetailResult holding the article (or the topic) it describes.
 */
public class RequestNewsDetailLogic extends JsonApiLogic<BaseParam, NewsDetailResult> {

    private static final String TOPIC_CONTENT_TYPE = "6";

    public RequestNewsDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsDetailResult> resultClass() {
        return NewsDetailResult.class;
    }

    @Override
    protected Call<ResponseBody> createCall(BaseParam params, HashMap<String, String> fields) {
        return service(NewsApi.class).getContentDetail(fields);
    }

    /**
     * The detail JSON is the article itself; a topic (contentType 6 in the request) is read as the
     * topic detail instead.
     */
    @Override
    protected NewsDetailResult parse(BaseParam params, String json) {
        NewsDetailResult reply = super.parse(params, json);
        if (reply != null) {
            String contentType = params != null ? params.getMapNotNull().get("contentType") : null;
            if (TOPIC_CONTENT_TYPE.equals(contentType)) {
                reply.topicDetailResult = GSON.fromJson(json, TopicDetailResult.class);
            } else {
                reply.articleDetailResult = GSON.fromJson(json, ArticleDetailResult.class);
            }
        }
        return reply;
    }
}
