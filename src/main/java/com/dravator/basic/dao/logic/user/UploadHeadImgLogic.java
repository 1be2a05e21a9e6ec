/*
 * Sends a head-image upload through ApiLogic. The subclass keeps no state of its own: it names
 * UploadHeadImgResult as the reply type and builds the Retrofit call from the request's string
 * fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import app.http.MultipartBuilder;
import retrofit2.Call;

/**
 * BasicApiService2.uploadFile with the UploadHeadImgParams fields as a signed multipart form; replies UploadHeadImgResult.
 */
public class UploadHeadImgLogic extends ApiLogic<UploadHeadImgParams, UploadHeadImgResult> {

    /**
     * The context, callback list and request Bundle go straight to ApiLogic unchanged.
     */
    public UploadHeadImgLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<UploadHeadImgResult> resultClass() {
        return UploadHeadImgResult.class;
    }

    @Override
    protected Call<?> createCall(UploadHeadImgParams params, HashMap<String, String> fields) {
        // The field map is turned into multipart parts before the upload call, whereas
        // UserInfoLogic passes its map as it is.
        return service(BasicApiService2.class).uploadFile(MultipartBuilder.buildMultipartFromStrings(fields));
    }
}
