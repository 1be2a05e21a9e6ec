/*
 * Sends each page request for a leader's news through RequestLeaderNewsContentLogic. The view gets
 * the NewsContentResult whose reply is tagged with that Logic's class name, errors are forwarded,
 * and both paths are skipped once the view is gone.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestLeaderNewsContentLogic;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;

/**
 * Loads the news under a leader's label page by page and hands each page to the view.
 */
public class LeaderNewsContentPresenter extends BasePresenter<LeaderNewsContentWrapper.View> implements LeaderNewsContentWrapper.Presenter {

    public LeaderNewsContentPresenter(Context context, LeaderNewsContentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestLeaderNewsContent(LeaderNewsContentParams params) {
        // The params, including the page, are handed on as given, and the caller keeps track of
        // which page comes next.
        request(params, RequestLeaderNewsContentLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The cast relies on this Logic replying with a NewsContentResult.
        if (mView != null && RequestLeaderNewsContentLogic.class.getName().equals(logicName)) {
            mView.handleLeaderNewsContent((NewsContentResult) response);
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        if (mView != null) {
            mView.handleError(success, logicName, code, message);
        }
    }
}
