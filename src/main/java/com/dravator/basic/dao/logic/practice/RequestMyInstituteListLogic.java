/*
 * Turns a request for the user's institutes into its PracticeApi call and names the type its reply
 * is read as.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.geMyInstituteIdAndNameList: the user's institutes, with the MyPermissionParams fields; replies MyInstituteResponse.
 */
public class RequestMyInstituteListLogic extends ApiLogic<MyPermissionParams, MyInstituteResponse> {

    /**
     * Forwards the context, callback list and Bundle to ApiLogic unchanged; the class keeps no
     * state.
     */
    public RequestMyInstituteListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Agrees with the second type argument of ApiLogic, since both name the institute reply type.
     */
    @Override
    protected Class<MyInstituteResponse> resultClass() {
        return MyInstituteResponse.class;
    }

    /**
     * The method name is used as spelled in PracticeApi; the fields map is passed to it, and the
     * Call runs only once executed or enqueued.
     */
    @Override
    protected Call<?> createCall(MyPermissionParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).geMyInstituteIdAndNameList(fields);
    }
}
