/*
 * Fetches the points history one request at a time. requestIntegral forwards the caller's
 * IntegralDetailParams to IntegralDetailLogic, and the reply carrying that Logic's class name is
 * cast to IntegralDetailBaseResponse and handed to handleIntegral. No page counter is kept here,
 * so the caller sets the page in the params. Other replies are dropped, and errors reach the view
 * as received.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.integral.IntegralDetailLogic;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;

/**
 * Pages of the points history: IntegralDetailLogic, each page handed to handleIntegral, failures
 * to handleError.
 */
public class IntegralDetailPresenter extends BasePresenter<IntegralDetailWrapper.View> implements IntegralDetailWrapper.Presenter {

    public IntegralDetailPresenter(Context context, IntegralDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {
        mView.handleError(autoShowToast, otherTag, errCode, errMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P otherParam) {
        if (IntegralDetailLogic.class.getName().equals(logicName)) {
            // A reply of another type under this Logic name would throw ClassCastException here.
            mView.handleIntegral((IntegralDetailBaseResponse) response);
        }
    }

    @Override
    public void requestIntegral(IntegralDetailParams params) {
        request(params, IntegralDetailLogic.class);
    }
}
