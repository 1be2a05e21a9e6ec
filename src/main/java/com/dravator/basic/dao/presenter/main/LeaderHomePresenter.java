/*
 * Requests the first leader classifications through RequestFirstLeaderChannelLogic, with no
 * params. The view gets the LeaderChannelListResult when the reply carries that Logic's name,
 * errors are forwarded, and both paths do nothing once the view is gone.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestFirstLeaderChannelLogic;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;

/**
 * Loads the first level of leader classifications for the leader home page.
 */
public class LeaderHomePresenter extends BasePresenter<LeaderHomeWrapper.View> implements LeaderHomeWrapper.Presenter {

    public LeaderHomePresenter(Context context, LeaderHomeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestFirstLeaderChannel() {
        // The request carries only the Logic class, which is also the name its reply comes back
        // under.
        request(RequestFirstLeaderChannelLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Replies tagged with another Logic's name are ignored.
        if (mView != null && RequestFirstLeaderChannelLogic.class.getName().equals(logicName)) {
            mView.handleFirstLeaderChannel((LeaderChannelListResult) response);
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        if (mView != null) {
            mView.handleError(success, logicName, code, message);
        }
    }
}
