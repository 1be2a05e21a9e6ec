/*
 * Asks for one page of a channel's contents per call, handing the params and RequestNewsListLogic
 * to the inherited request, and turns each reply into a single view call. handleReply only looks
 * at replies that are BaseResponse instances and whose action equals that Logic's class name; it
 * drops all other replies without telling the view.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import reply.BaseReply;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

/**
 * Presenter of the plain channel-list pages (hot list, news flash): one page of a channel's contents per request.
 * Status 200 goes to the view; any other status and a failed call go to handleError.
 */
public class NewsListPresenter extends BasePresenter<NewsListWrapper.View> implements NewsListWrapper.Presenter {

    public NewsListPresenter(Context context, NewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        // The action filter runs before the failure check, so a failed reply that carries any
        // other action never reaches handleError.
        if (!(reply instanceof BaseResponse) || !RequestNewsListLogic.class.getName().equals(action)) {
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        // When the call itself failed, _responseCode and _response are reported with success
        // false. A call that arrived with, say, status 500 gives handleError(true, action, 500,
        // msg) instead.
        if (!response._success) {
            mView.handleError(false, action, response._responseCode, response._response);
        } else if (response.status == 200) {
            // The cast assumes RequestNewsListLogic answers with a NewsContentResult.
            mView.handleNewsListResponse((NewsContentResult) response);
        } else {
            mView.handleError(true, action, response.status, response.msg);
        }
    }

    @Override
    public void requestNewsList(NewsContentListParams params) {
        request(params, RequestNewsListLogic.class);
    }
}
