/*
 * Asks for one page of the activity result feed per call, handing the ActionShowParams and
 * RequestActionShowListLogic to the inherited request. Each reply passes the type, call-result and
 * status checks in that order before its action is compared, so any failure reaches handleError
 * whatever its action.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActionShowListLogic;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionShowListWrapper;
import reply.BaseReply;

/**
 * Presenter for the paged activity result feed. Status 200 goes to the view; every other status and a failed call go to
 * handleError.
 */
public class ActionShowListPresenter extends BasePresenter<ActionShowListWrapper.View> implements ActionShowListWrapper.Presenter {

    public ActionShowListPresenter(Context context, ActionShowListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        if (!(reply instanceof BaseResponse)) {
            // A reply of another type ends here with no view call.
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        if (!response._success) {
            // A failed call passes _responseCode and _response with success false, and the return
            // keeps the reply from being treated as a page.
            mView.handleError(false, action, response._responseCode, response._response);
            return;
        }
        if (response.status != 200) {
            // A delivered reply whose status is not 200, e.g. 503, gives handleError(true, action,
            // 503, msg).
            mView.handleError(true, action, response.status, response.msg);
            return;
        }
        if (RequestActionShowListLogic.class.getName().equals(action)) {
            // The cast assumes the feed Logic answers with an ActionShowResponse.
            mView.handleActionShowList((ActionShowResponse) response);
        }
    }

    @Override
    public void requestActionShowList(ActionShowParams params) {
        request(params, RequestActionShowListLogic.class);
    }
}
