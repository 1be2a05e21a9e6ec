/*
 * Loads an institute's summary (StationInfoResponse) or its detail (StationBean). Both use the
 * same StationInfoParams, each through its own logic class. handleReply tells the two replies
 * apart only by the logic class name it receives as the action.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestStationDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestStationInfoLogic;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.StationInfoWrapper;
import reply.BaseReply;

/**
 * Presenter for an institute's details and what belongs to it. Status 200 goes to the view; every other status and a failed call go to
 * handleError.
 */
public class StationInfoPresenter extends BasePresenter<StationInfoWrapper.View> implements StationInfoWrapper.Presenter {

    public StationInfoPresenter(Context context, StationInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        // Replies that are not a BaseResponse are dropped with no callback to the view.
        if (!(reply instanceof BaseResponse)) {
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        // A failed call reports _responseCode and _response with success=false; its status is not
        // checked.
        if (!response._success) {
            mView.handleError(false, action, response._responseCode, response._response);
            return;
        }
        // Reached only for completed calls. For example, status 500 gives handleError(true,
        // action, 500, msg).
        if (response.status != 200) {
            mView.handleError(true, action, response.status, response.msg);
            return;
        }
        // The casts rely on each logic returning the matching type. An unknown action is ignored.
        if (RequestStationInfoLogic.class.getName().equals(action)) {
            mView.handleStationInfo((StationInfoResponse) response);
        } else if (RequestStationDetailsLogic.class.getName().equals(action)) {
            mView.handleStationDetails((StationBean) response);
        }
    }

    @Override
    public void requestStationInfo(StationInfoParams params) {
        // Both requests take the same StationInfoParams type. Only the logic class decides which
        // reply type comes back.
        request(params, RequestStationInfoLogic.class);
    }

    @Override
    public void requestStationDetails(StationInfoParams params) {
        request(params, RequestStationDetailsLogic.class);
    }
}
