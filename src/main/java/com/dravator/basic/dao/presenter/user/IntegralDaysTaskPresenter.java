/*
 * Loads the daily points tasks. requestIntegralDaysTask starts IntegralDaysTaskLogic without
 * params, and the matching reply is cast to IntegralDaysTaskResponse for the view. Other replies
 * are ignored, and errors are passed to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.integral.IntegralDaysTaskLogic;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDaysTaskWrapper;

/**
 * Today's points tasks: IntegralDaysTaskLogic, the list handed to
 * handleIntegralDaysTaskResponse, failures to handleError.
 */
public class IntegralDaysTaskPresenter extends BasePresenter<IntegralDaysTaskWrapper.View> implements IntegralDaysTaskWrapper.Presenter {

    public IntegralDaysTaskPresenter(Context context, IntegralDaysTaskWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {
        mView.handleError(autoShowToast, otherTag, errCode, errMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P otherParam) {
        // The cast assumes IntegralDaysTaskLogic answers with an IntegralDaysTaskResponse; any
        // other type would throw ClassCastException here.
        if (IntegralDaysTaskLogic.class.getName().equals(logicName)) {
            mView.handleIntegralDaysTaskResponse((IntegralDaysTaskResponse) response);
        }
    }

    @Override
    public void requestIntegralDaysTask() {
        // No params object is passed, so the caller cannot vary this request.
        request(IntegralDaysTaskLogic.class);
    }
}
