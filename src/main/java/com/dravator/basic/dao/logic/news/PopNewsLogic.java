/*
 * Downloads a pop-up or float JSON file from a URL in the params and turns it into a Parcelable
 * reply. createCall fetches that URL, parse takes status and msg from the top object and keeps the
 * pop-up object as a JSON string, and PopNewsReply carries that string across the parcel until
 * getPopData turns it into a PopDataBean.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.JsonApiLogic;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

import app.api.BasicApiService;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Fetches the pop-up (eject) or float JSON file the site info names (PopNewsParams.jsonUrl) by its
 * full URL. The file holds one PopDataBean, either bare or under "data"; the reply keeps its JSON.
 */
public class PopNewsLogic extends JsonApiLogic<PopNewsParams, PopNewsLogic.PopNewsReply> {

    public PopNewsLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<PopNewsReply> resultClass() {
        return PopNewsReply.class;
    }

    @Override
    protected Call<ResponseBody> createCall(PopNewsParams params, HashMap<String, String> fields) {
        // The fields map is ignored; the request goes to the full URL taken from
        // params.getJsonUrl().
        return service(BasicApiService.class).fetchBodyByUrl(params.getJsonUrl());
    }

    @Override
    protected PopNewsReply parse(PopNewsParams params, String json) {
        // Gson throws JsonSyntaxException on malformed text, and it is not caught here.
        JsonElement root = JsonParser.parseString(json);
        // A top-level array or primitive gives a null reply.
        if (!root.isJsonObject()) {
            return null;
        }
        JsonObject object = root.getAsJsonObject();
        PopNewsReply reply = new PopNewsReply();
        // A file with no "status" counts as STATUS_OK, so a bare pop-up file still reads as
        // success. A non-numeric status makes getAsInt throw.
        reply.status = object.has("status") ? object.get("status").getAsInt() : BaseResponse.STATUS_OK;
        reply.msg = object.has("msg") && object.get("msg").isJsonPrimitive() ? object.get("msg").getAsString() : null;
        // Example: {"status":0,"data":{"a":1}} keeps {"a":1}. A bare {"a":1}, or a file whose
        // "data" is not an object, keeps the whole top object, including status and msg.
        JsonElement data = object.has("data") && object.get("data").isJsonObject() ? object.get("data") : object;
        reply.popJson = data.toString();
        return reply;
    }

    /** The pop-up file's envelope and its PopDataBean as JSON. */
    public static class PopNewsReply extends BaseResponse {

        public String popJson;

        public PopNewsReply() {
        }

        /**
         * Reads in the same order writeToParcel writes: the base fields first, then popJson.
         */
        public PopNewsReply(Parcel in) {
            super(in);
            popJson = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(popJson);
        }

        /** The pop-up data, or null when the file held none. */
        public PopDataBean getPopData() {
            // Parses the string on every call, so each call returns a new PopDataBean.
            return popJson == null ? null : GSON.fromJson(popJson, PopDataBean.class);
        }

        /**
         * Android uses this static CREATOR to rebuild the reply from a parcel.
         */
        public static final Creator<PopNewsReply> CREATOR = new Creator<PopNewsReply>() {
            @Override
            public PopNewsReply createFromParcel(Parcel in) {
                return new PopNewsReply(in);
            }

            @Override
            public PopNewsReply[] newArray(int size) {
                return new PopNewsReply[size];
            }
        };
    }
}
