/*
 * Fetches the label list for the shield dialog through GetLabelListLogic and sorts each reply into
 * one of three outcomes for the view. requestLableList starts the call. The reply arrives in
 * handleReply tagged with the Logic's class name, and that tag is how it is matched.
 */
package com.dravator.basic.dao.presenter.uar;

import android.content.Context;
import android.os.Parcelable;

import reply.BaseReply;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.uar.GetLabelListLogic;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.uar.ShieldWrapper;

/**
 * Presenter of the "shield this content" dialog: pages of labels. Status 200 goes to the view; any other status and a
 * failed call go to handleError.
 */
public class ShieldPresenter extends BasePresenter<ShieldWrapper.View> implements ShieldWrapper.Presenter {

    public ShieldPresenter(Context context, ShieldWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        // Replies from any other Logic, or replies that are not a BaseResponse, are ignored, so
        // the cast below cannot fail on the type.
        if (!(reply instanceof BaseResponse) || !GetLabelListLogic.class.getName().equals(action)) {
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        // When _success is false the call itself failed, so the transport code and text reach the
        // view with success=false. Otherwise a non-200 status, such as 401, reaches it with
        // success=true and the server's status and msg.
        if (!response._success) {
            mView.handleError(false, action, response._responseCode, response._response);
        } else if (response.status == 200) {
            mView.handleLabelListResult((GetLabelListResponse) response);
        } else {
            mView.handleError(true, action, response.status, response.msg);
        }
    }

    @Override
    public void requestLableList(GetLabelListParams params) {
        request(params, GetLabelListLogic.class);
    }
}
