/*
 * Loads one volunteer team through PracticeApi. Its input type PracticeDetailsParams and reply
 * type TeamBean are fixed by the generic arguments.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.response.practice.TeamBean;

import java.util.HashMap;

import app.api.PracticeApi;
import retrofit2.Call;

/**
 * PracticeApi.queryVolunteerTeamInfoById: a volunteer team by id, with the PracticeDetailsParams fields; replies TeamBean.
 */
public class RequestTeamDetailLogic extends ApiLogic<PracticeDetailsParams, TeamBean> {

    /**
     * Forwards all three arguments to ApiLogic; no fields are kept here.
     */
    public RequestTeamDetailLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<TeamBean> resultClass() {
        return TeamBean.class;
    }

    /**
     * queryVolunteerTeamInfoById gets the fields map whole, and the Call it returns is not yet
     * executed.
     */
    @Override
    protected Call<?> createCall(PracticeDetailsParams params, HashMap<String, String> fields) {
        return service(PracticeApi.class).queryVolunteerTeamInfoById(fields);
    }
}
