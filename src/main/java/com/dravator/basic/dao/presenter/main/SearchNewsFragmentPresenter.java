/*
 * Runs two search requests, each through request() with its own Logic class, and routes their
 * replies by that class name. Both replies land in handleChannelAllContentsResult, so the view
 * cannot tell from the call which search answered.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.SearchNewsByTypeLogic;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

/**
 * Keyword search inside a channel, or over one content type; both answers reach the view as a
 * NewsContentResult page.
 */
public class SearchNewsFragmentPresenter extends BasePresenter<SearchNewsFragmentWrapper.View> implements SearchNewsFragmentWrapper.Presenter {

    public SearchNewsFragmentPresenter(Context context, SearchNewsFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams param) {
        // The Logic class chosen here is the name that handleSuccessReply later compares against.
        request(param, GetChannelAllContentsLogic.class);
    }

    @Override
    public void requestNewsListByType(ClassifySearchNewsParam param) {
        request(param, SearchNewsByTypeLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // With a null view the reply is dropped; handleError below uses the same guard.
        if (mView == null) {
            return;
        }
        // Replies from any other Logic are ignored.
        if (GetChannelAllContentsLogic.class.getName().equals(logicName)
                || SearchNewsByTypeLogic.class.getName().equals(logicName)) {
            mView.handleChannelAllContentsResult((NewsContentResult) response);
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        if (mView != null) {
            mView.handleError(success, logicName, code, message);
        }
    }
}
