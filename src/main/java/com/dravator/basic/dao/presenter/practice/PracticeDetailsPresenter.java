/*
 * Each request method hands its params and one logic class to request. handleReply then matches
 * the action string it receives against those same class names. That match picks both the view
 * callback and the response type to cast to. A reply that is not a BaseResponse is dropped before
 * any of this, so the view hears nothing for it.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActResDetailLogic;
import com.dravator.basic.dao.logic.practice.RequestPlaceDetailLogic;
import com.dravator.basic.dao.logic.practice.RequestSubsDetailLogic;
import com.dravator.basic.dao.logic.practice.RequestTeamDetailLogic;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.PracticeDetailWrapper;
import reply.BaseReply;

/**
 * Presenter for one place, team, activity resource or reservation. Status 200 goes to the view; every other status and a failed call go to
 * handleError.
 */
public class PracticeDetailsPresenter extends BasePresenter<PracticeDetailWrapper.View> implements PracticeDetailWrapper.Presenter {

    public PracticeDetailsPresenter(Context context, PracticeDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        // Forwards unchanged. handleReply below calls mView.handleError directly rather than going
        // through here.
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        // A reply of another type ends here silently: neither a success nor an error callback
        // reaches the view.
        if (!(reply instanceof BaseResponse)) {
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        // _success is checked before status. A failed call reports _responseCode and _response
        // with success=false, and its status field is never read.
        if (!response._success) {
            mView.handleError(false, action, response._responseCode, response._response);
            return;
        }
        // For example, a completed call with status 404 goes to handleError(true, action, 404,
        // msg). Here success=true means the call itself went through.
        if (response.status != 200) {
            mView.handleError(true, action, response.status, response.msg);
            return;
        }
        // Each cast assumes the named logic produced that response type; a different type throws
        // ClassCastException. An action matching none of the four names is dropped.
        if (RequestPlaceDetailLogic.class.getName().equals(action)) {
            mView.handlePlaceDetail((FieldBean) response);
        } else if (RequestTeamDetailLogic.class.getName().equals(action)) {
            mView.handleTeamDetail((TeamBean) response);
        } else if (RequestActResDetailLogic.class.getName().equals(action)) {
            mView.handleActResDetail((ActResBean) response);
        } else if (RequestSubsDetailLogic.class.getName().equals(action)) {
            mView.hanldleSubsDetail((MySubsHistoryBean) response);
        }
    }

    @Override
    public void requestPlaceDetail(PracticeDetailsParams params) {
        request(params, RequestPlaceDetailLogic.class);
    }

    @Override
    public void requestTeamDetail(PracticeDetailsParams params) {
        request(params, RequestTeamDetailLogic.class);
    }

    @Override
    public void requestActResDetail(PracticeDetailsParams params) {
        request(params, RequestActResDetailLogic.class);
    }

    @Override
    public void requestSubsDetail(SubsDetailsParams params) {
        request(params, RequestSubsDetailLogic.class);
    }
}
