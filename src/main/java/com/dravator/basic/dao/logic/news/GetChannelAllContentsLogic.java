package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.HashMap;

import app.api.NewsApi;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * NewsApi.getChannelAllContents (all contents of a channel, or a keyword search within it) with the GetChannelAllContentsParams fields; the JSON is read as NewsContentResult.
 */
public class GetChannelAllContentsLogic extends JsonApiLogic<GetChannelAllContentsParams, NewsContentResult> {

    public GetChannelAllContentsLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<NewsContentResult> resultClass() {
        return NewsContentResult.class;
    }

    @Override
    protected Call<ResponseBody> createCall(GetChannelAllContentsParams params, HashMap<String, String> fields) {
        return service(NewsApi.class).getChannelAllContents(fields);
    }
}
