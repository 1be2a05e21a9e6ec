/*
 * Forwards page requests for the member's news tips to the shared request machinery under
 * BurstListLogic and passes the replies back. A reply is matched by that Logic's class name before
 * the view gets it as a MyBurstResult, and errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.burst.BurstListLogic;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.burst.BurstListWrapper;

/**
 * Pages of the member's news tips: BurstListLogic, each page handed to handleBurstListResult,
 * failures to handleError.
 */
public class BurstListPresenter extends BasePresenter<BurstListWrapper.View> implements BurstListWrapper.Presenter {

    public BurstListPresenter(Context context, BurstListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {
        mView.handleError(autoShowToast, otherTag, errCode, errMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P otherParam) {
        // Replies from any other Logic are dropped, and the cast relies on BurstListLogic replying
        // with a MyBurstResult.
        if (BurstListLogic.class.getName().equals(logicName)) {
            mView.handleBurstListResult((MyBurstResult) response);
        }
    }

    @Override
    public void requestBurstList(MyBurstParams params) {
        // The Logic class both handles the request and is the tag its reply comes back under.
        request(params, BurstListLogic.class);
    }
}
