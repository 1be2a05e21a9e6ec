/*
 * Builds a multipart upload. createCall moves the file path out of the flat fields map into a
 * separate files map, and MultipartBuilder joins both into the body passed to uploadMediaIcon.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconResult;

import java.util.HashMap;

import app.api.MediaCertificationApi;
import app.http.MultipartBuilder;
import retrofit2.Call;

/**
 * MediaCertificationApi.uploadMediaIcon: the image file of UploadMissiveParams as multipart part
 * "file" (its path is the "file" field); replies UploadMediaIconResult.
 */
public class UploadMediaIconUrlLogic extends ApiLogic<UploadMissiveParams, UploadMediaIconResult> {

    public UploadMediaIconUrlLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<UploadMediaIconResult> resultClass() {
        return UploadMediaIconResult.class;
    }

    @Override
    protected Call<?> createCall(UploadMissiveParams params, HashMap<String, String> fields) {
        HashMap<String, Object> files = new HashMap<>();
        // remove both reads and deletes the path, so it reaches MultipartBuilder only through
        // files and the caller's map is changed. For example, fields {"file": "/a.png", "type":
        // "1"} become {"type": "1"}, and files becomes {"file": "/a.png"}.
        String path = fields.remove("file");
        // With no "file" entry, files stays empty and the body is built from the remaining fields
        // only.
        if (path != null) {
            files.put("file", path);
        }
        return service(MediaCertificationApi.class).uploadMediaIcon(MultipartBuilder.buildMultipartBody(fields, files));
    }
}
