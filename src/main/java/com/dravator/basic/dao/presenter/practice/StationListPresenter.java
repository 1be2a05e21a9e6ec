/*
 * Loads the institute list and runs institute searches, each through its own logic class.
 * handleReply filters the reply, then compares the action string with the two logic class names.
 * The view therefore gets either a StationListResponse or a SearchResponse.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestStationListLogic;
import com.dravator.basic.dao.logic.practice.SearchStationsLogic;
import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.StationListWrapper;
import reply.BaseReply;

/**
 * Presenter for the practice institutes and the institute search. Status 200 goes to the view; every other status and a failed call go to
 * handleError.
 */
public class StationListPresenter extends BasePresenter<StationListWrapper.View> implements StationListWrapper.Presenter {

    public StationListPresenter(Context context, StationListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        // Replies that are not a BaseResponse produce no callback at all.
        if (!(reply instanceof BaseResponse)) {
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        // Checked before status: a failed call reports _responseCode and _response with
        // success=false.
        if (!response._success) {
            mView.handleError(false, action, response._responseCode, response._response);
            return;
        }
        // Any status other than 200, for example 401, goes to handleError with success=true and
        // the server's msg.
        if (response.status != 200) {
            mView.handleError(true, action, response.status, response.msg);
            return;
        }
        // An action naming neither logic class is silently ignored.
        if (RequestStationListLogic.class.getName().equals(action)) {
            mView.handleStationList((StationListResponse) response);
        } else if (SearchStationsLogic.class.getName().equals(action)) {
            mView.hanldeSearchResult((SearchResponse) response);
        }
    }

    @Override
    public void requestStationList(StationParams params) {
        request(params, RequestStationListLogic.class);
    }

    @Override
    public void searchStations(SearchParams params) {
        // Search uses SearchParams, a separate params type from the list's StationParams.
        request(params, SearchStationsLogic.class);
    }
}
