/*
 * Requests survey details and a survey timestamp through the inherited request method and sorts
 * every reply in handleReply. Because of that, handleReply checks both the _success flag and the
 * server status itself. Only status 200 reaches the typed view handlers. Every other outcome goes
 * to handleError, with the first argument telling the view which kind of failure occurred.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import reply.BaseReply;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestSurveyDetailLogic;
import com.dravator.basic.dao.logic.news.RequestSurveyTimeStampLogic;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.SurveyDetailWrapper;

public class SurveyDetailPresenter extends BasePresenter<SurveyDetailWrapper.View> implements SurveyDetailWrapper.Presenter {

    public SurveyDetailPresenter(Context context, SurveyDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    /**
     * A reply that is not a BaseResponse, or whose action matches neither logic class, is dropped
     * without any callback. handleError receives true with status and msg when _success is set but
     * status is not 200. It receives false with _responseCode and _response when _success is
     * false.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        if(reply instanceof BaseResponse) {
            BaseResponse response = (BaseResponse)reply;
            if (RequestSurveyDetailLogic.class.getName().equals(action)) {
                if(response._success) {
                    // Statuses 500 and 404 follow the same path as default. For example, status
                    // 404 calls handleError(true, action, 404, msg).
                    switch (response.status) {
                        case 200:
                        {
                            // The cast relies on RequestSurveyDetailLogic producing a
                            // SurveyDetailResult.
                            SurveyDetailResult surveyDetailResult = (SurveyDetailResult) response;
                            mView.handleSurveyDetailResult(surveyDetailResult);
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
            } else if(RequestSurveyTimeStampLogic.class.getName().equals(action)) {
                if(response._success) {
                    // Only 200 is treated as success for the timestamp; every other status is
                    // passed to the view as a server-side error.
                    switch (response.status) {
                        case 200:
                        {
                            TimeStampResult timeStampResult = (TimeStampResult) response;
                            mView.handleSurveyTimeStamp(timeStampResult);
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
    public void requestSurveyDetailResult(SurveyDetailParams surveyDetailParams) {
        request(surveyDetailParams, RequestSurveyDetailLogic.class);
    }

    /**
     * Uses the request overload that takes only the logic class, because the timestamp needs no
     * parameters.
     */
    @Override
    public void requestSurveyTimeStamp() {
        request(RequestSurveyTimeStampLogic.class);
    }
}
