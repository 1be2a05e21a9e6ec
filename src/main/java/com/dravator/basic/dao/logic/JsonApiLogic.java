package com.dravator.basic.dao.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import app.advert.NewsParser;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.params.BaseParam;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * An ApiLogic whose API call answers raw JSON (a ResponseBody: list endpoints and the JSON files
 * fetched by URL). The body is read as the reply type with Gson; transport failures and unreadable
 * bodies are recorded in the reply as ApiLogic's replies record them.
 */
public abstract class JsonApiLogic<P extends BaseParam, R extends BaseResponse> extends ApiLogic<P, R> {

    protected static final Gson GSON = new Gson();

    public JsonApiLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected abstract Call<ResponseBody> createCall(P params, HashMap<String, String> fields);

    @Override
    protected R execute(P params, HashMap<String, String> fields) {
        R failure = newReply();
        try {
            Response<ResponseBody> data = createCall(params, fields).execute();
            ResponseBody body = data.body();
            if (!data.isSuccessful() || body == null) {
                failure._responseCode = data.code();
                failure._response = data.code() >= 400 && data.code() < 500 ? "数据已下线或已删除" : "数据加载异常";
                return failure;
            }
            R reply = parse(params, body.string());
            if (reply == null) {
                failure._responseCode = data.code();
                failure._response = "数据加载异常";
                return failure;
            }
            reply._responseCode = data.code();
            reply._success = true;
            return reply;
        } catch (IOException | RuntimeException e) {
            failure._responseCode = 500;
            failure._response = e instanceof IOException ? "网络异常" : "数据加载异常";
            return failure;
        }
    }

    /**
     * Reads the JSON text as the reply; null when it holds nothing. Content lists are read as the feed reads them
     * (NewsParser: a flat item is its own article).
     */
    protected R parse(P params, String json) {
        if (resultClass() == NewsContentResult.class) {
            try {
                return resultClass().cast(NewsParser.parseNewsContent(ResponseBody.create(null, json)));
            } catch (IOException e) {
                return null;
            }
        }
        return GSON.fromJson(json, resultClass());
    }

    private R newReply() {
        try {
            return resultClass().newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException(resultClass().getName() + " needs a public no-argument constructor", e);
        }
    }
}
