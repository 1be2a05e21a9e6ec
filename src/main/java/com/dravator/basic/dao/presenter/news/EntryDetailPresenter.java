/*
 * Handles the raw reply path itself instead of a per-success callback. handleReply drops anything
 * that is not a BaseResponse, then checks transport success, then the server status, and only then
 * routes by action to the entry detail or the time stamp handler.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import reply.BaseReply;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.logic.news.RequestVoteTimeStampLogic;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;

/**
 * Presenter for an entry (encyclopedia item) detail page: the entry itself and the server time stamp
 * the page's web view needs. Status 200 goes to the view; every other status and a failed call go
 * to handleError.
 */
public class EntryDetailPresenter extends BasePresenter<EntryDetailWrapper.View> implements EntryDetailWrapper.Presenter {

    public EntryDetailPresenter(Context context, EntryDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        // Replies that are not a BaseResponse are dropped without telling the view.
        if (!(reply instanceof BaseResponse)) {
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        // A transport failure is reported with success false and the reply's own response code and
        // text.
        if (!response._success) {
            mView.handleError(false, action, response._responseCode, response._response);
            return;
        }
        // Example: a reply with _success true and status 500 reaches handleError with success
        // true, code 500 and the server's msg, and never reaches the result handlers.
        if (response.status != 200) {
            mView.handleError(true, action, response.status, response.msg);
            return;
        }
        if (RequestEntryDetailLogic.class.getName().equals(action)) {
            mView.handleEntryDetailResult((EntryDetailResult) response);
        } else if (RequestVoteTimeStampLogic.class.getName().equals(action)) {
            mView.handleEntryTimeStamp((TimeStampResult) response);
        }
    }

    @Override
    public void requestEntryDetailResult(EntryDetailParams params) {
        request(params, RequestEntryDetailLogic.class);
    }

    @Override
    public void requestVoteTimeStamp() {
        // This call passes no params, only the Logic class.
        request(RequestVoteTimeStampLogic.class);
    }
}
