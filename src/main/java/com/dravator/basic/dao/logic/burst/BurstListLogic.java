/*
 * Loads the member's burst list. ApiLogic maps the MyBurstParams into fields and runs
 * BasicApiService2.getMyBurstList on the concurrent queue, parsing the answer as MyBurstResult.
 */
package com.dravator.basic.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;

import java.util.HashMap;

import app.api.BasicApiService2;
import retrofit2.Call;

/**
 * BasicApiService2.getMyBurstList (mpapi/api/mp/burst/myList) with the page fields of
 * MyBurstParams; replies MyBurstResult.
 */
public class BurstListLogic extends ApiLogic<MyBurstParams, MyBurstResult> {

    public BurstListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<MyBurstResult> resultClass() {
        // This is the class that ApiLogic hands to NetworkCalls to parse the answer.
        return MyBurstResult.class;
    }

    @Override
    protected Call<?> createCall(MyBurstParams params, HashMap<String, String> fields) {
        // If the bundle holds no params, the call still goes out with an empty field map.
        return service(BasicApiService2.class).getMyBurstList(fields);
    }
}
