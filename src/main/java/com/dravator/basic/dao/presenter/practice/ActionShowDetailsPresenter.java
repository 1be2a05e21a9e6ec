/*
 * Loads an activity result page and sends praise or unpraise, each through the inherited request
 * with its own Logic class. handleReply checks type, call result and status before routing by
 * action name, so any failure reaches handleError. A reply that passes all three checks goes to
 * one of three view methods chosen by its Logic's class name.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.RequestActionShowDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowPraiseLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowUnPraiseLogic;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionShowDetailsWrapper;
import reply.BaseReply;

/**
 * Presenter for an activity result page and its praise. Status 200 goes to the view; every other status and a failed call go to
 * handleError.
 */
public class ActionShowDetailsPresenter extends BasePresenter<ActionShowDetailsWrapper.View> implements ActionShowDetailsWrapper.Presenter {

    public ActionShowDetailsPresenter(Context context, ActionShowDetailsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        if (!(reply instanceof BaseResponse)) {
            // Replies that are not BaseResponse instances are dropped silently.
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        if (!response._success) {
            // A failed call gives handleError with success false, _responseCode and _response,
            // then returns before any cast.
            mView.handleError(false, action, response._responseCode, response._response);
            return;
        }
        if (response.status != 200) {
            // A delivered reply with any status but 200, e.g. 400, gives handleError(true, action,
            // 400, msg).
            mView.handleError(true, action, response.status, response.msg);
            return;
        }
        if (RequestActionShowDetailsLogic.class.getName().equals(action)) {
            mView.handleDetails((ActionShowBean) response);
        } else if (RequestActionShowPraiseLogic.class.getName().equals(action)) {
            // Praise and unpraise both answer with a CommonResponse, so only the action tells
            // which view method fits. Both requests take the same PraiseParams, and the Logic
            // class alone makes the difference.
            mView.handlePraiseSuccess((CommonResponse) response);
        } else if (RequestActionShowUnPraiseLogic.class.getName().equals(action)) {
            mView.handleUnPraiseSuccess((CommonResponse) response);
        }
    }

    @Override
    public void requestActionShowDetails(ActionShowParams params) {
        request(params, RequestActionShowDetailsLogic.class);
    }

    @Override
    public void requestPraise(PraiseParams params) {
        request(params, RequestActionShowPraiseLogic.class);
    }

    @Override
    public void requestUnPraise(PraiseParams params) {
        request(params, RequestActionShowUnPraiseLogic.class);
    }
}
