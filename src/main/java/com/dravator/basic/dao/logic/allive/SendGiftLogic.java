/*
 * Sends a gift in a live. ApiLogic turns the NewsLiveSendGiftParams from the bundle into a field
 * map, which is empty when there are no params. It then runs NewsApi.givePresent on the concurrent
 * queue and parses the answer as SendGiftResponse.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;

import java.util.HashMap;

import app.api.NewsApi;
import retrofit2.Call;

/**
 * NewsApi.givePresent (a gift in a live) with the NewsLiveSendGiftParams fields; replies SendGiftResponse.
 */
public class SendGiftLogic extends ApiLogic<NewsLiveSendGiftParams, SendGiftResponse> {

    public SendGiftLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<SendGiftResponse> resultClass() {
        return SendGiftResponse.class;
    }

    @Override
    protected Call<?> createCall(NewsLiveSendGiftParams params, HashMap<String, String> fields) {
        // Only the field map is sent, and the params object itself is not read here.
        return service(NewsApi.class).givePresent(fields);
    }
}
