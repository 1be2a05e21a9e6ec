/*
 * Queries the member's coin account and replies with a QueryMyAccountResponse. execute is
 * overridden: the call is parsed as MyAccountResponse, and then its status, message and transport
 * fields are copied into the reply type. The answer is never parsed as resultClass().
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;

import java.util.HashMap;

import app.api.BasicApiService2;
import app.api.NetworkCalls;
import retrofit2.Call;

/**
 * BasicApiService2.queryMyAccount (the member's coin account) for the live pages; the
 * MyAccountResponse envelope is replied as the QueryMyAccountResponse the live presenter reads.
 */
public class QueryMyAccountLogic extends ApiLogic<RechargePresetParams, QueryMyAccountResponse> {

    public QueryMyAccountLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<QueryMyAccountResponse> resultClass() {
        return QueryMyAccountResponse.class;
    }

    @Override
    protected Call<?> createCall(RechargePresetParams params, HashMap<String, String> fields) {
        // The request fields are sent as they are, and the params object is not read.
        return service(BasicApiService2.class).queryMyAccount(fields);
    }

    @Override
    protected QueryMyAccountResponse execute(RechargePresetParams params, HashMap<String, String> fields) {
        MyAccountResponse account = NetworkCalls.executeCall(MyAccountResponse.class, createCall(params, fields));
        // The reply is created before the null check, so a null account still yields a reply that
        // keeps its default field values.
        QueryMyAccountResponse reply = new QueryMyAccountResponse();
        if (account != null) {
            // Only these five fields cross over, and any other data in the account response is
            // dropped.
            reply.status = account.status;
            reply.msg = account.msg;
            reply._success = account._success;
            reply._response = account._response;
            reply._responseCode = account._responseCode;
        }
        return reply;
    }
}
