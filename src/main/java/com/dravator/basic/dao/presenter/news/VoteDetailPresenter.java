/*
 * Requests vote details and a vote timestamp through the inherited request method and checks every
 * reply itself in handleReply. A reply reaches handleVoteDetailResult or handleVoteTimeStamp only
 * when _success is set and status is 200. Every other outcome goes to handleError, with the first
 * argument marking whether the failure came from the status or from _success being false.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import reply.BaseReply;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.logic.news.RequestVoteTimeStampLogic;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;

public class VoteDetailPresenter extends BasePresenter<VoteDetailWrapper.View> implements VoteDetailWrapper.Presenter {

    public VoteDetailPresenter(Context context, VoteDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        if(reply instanceof BaseResponse) {
            BaseResponse response = (BaseResponse)reply;
            if (RequestVoteDetailLogic.class.getName().equals(action)) {
                if(response._success) {
                    // Statuses 500 and 404 take the same path as default. For example, status 500
                    // calls handleError(true, action, 500, msg).
                    switch (response.status) {
                        case 200:
                        {
                            // The cast relies on RequestVoteDetailLogic producing a
                            // VoteDetailResult.
                            VoteDetailResult voteDetailResult = (VoteDetailResult) response;
                            mView.handleVoteDetailResult(voteDetailResult);
                            break;
                        }
                        case 500:
                        case 404:
                            mView.handleError(true, action, response.status, response.msg);
                            break;
                        default:
                            mView.handleError(true, action, response.status, response.msg);
                            break;
                    }
                } else {
                    mView.handleError(false, action, response._responseCode, response._response);
                }
            } else if(RequestVoteTimeStampLogic.class.getName().equals(action)) {
                if(response._success) {
                    // For the timestamp, any status other than 200 is reported as a server-side
                    // error.
                    switch (response.status) {
                        case 200:
                        {
                            TimeStampResult timeStampResult = (TimeStampResult) response;
                            mView.handleVoteTimeStamp(timeStampResult);
                            break;
                        }
                        default:
                            mView.handleError(true, action, response.status, response.msg);
                            break;
                    }
                } else {
                    mView.handleError(false, action, response._responseCode, response._response);
                }
            }
        }


    }

    @Override
    public void requestVoteDetailResult(VoteDetailParams voteDetailParams) {
        request(voteDetailParams, RequestVoteDetailLogic.class);
    }

    /**
     * The timestamp request carries no parameters, so only the logic class is passed.
     */
    @Override
    public void requestVoteTimeStamp() {
        request(RequestVoteTimeStampLogic.class);
    }
}
