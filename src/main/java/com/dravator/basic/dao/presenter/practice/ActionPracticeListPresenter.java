/*
 * Asks for one page of the practice activity list per call, handing the ListParams and
 * RequestActionPracticeListLogic to the inherited request. handleReply checks each reply's type,
 * then the call result, then the status, and only after that its action. This means a failed or
 * non-200 reply is reported even when its action is not the list Logic.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActionPracticeListLogic;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionPracticeListWrapper;
import reply.BaseReply;

/**
 * Presenter for the paged practice activity list. Status 200 goes to the view; every other status and a failed call go to
 * handleError.
 */
public class ActionPracticeListPresenter extends BasePresenter<ActionPracticeListWrapper.View> implements ActionPracticeListWrapper.Presenter {

    public ActionPracticeListPresenter(Context context, ActionPracticeListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        if (!(reply instanceof BaseResponse)) {
            // Anything that is not a BaseResponse is ignored and never reaches the view.
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        if (!response._success) {
            // When the call itself failed, the view gets _responseCode and _response with success
            // false, and nothing further is read from the reply.
            mView.handleError(false, action, response._responseCode, response._response);
            return;
        }
        if (response.status != 200) {
            // For instance, a delivered reply with status 401 becomes handleError(true, action,
            // 401, msg).
            mView.handleError(true, action, response.status, response.msg);
            return;
        }
        if (RequestActionPracticeListLogic.class.getName().equals(action)) {
            // The cast assumes the list Logic answers with a PracticeActionResponse.
            mView.handleActionList((PracticeActionResponse) response);
        }
    }

    @Override
    public void requestActionPracticeList(ListParams params) {
        request(params, RequestActionPracticeListLogic.class);
    }
}
