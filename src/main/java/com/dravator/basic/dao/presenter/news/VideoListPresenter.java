/*
 * Asks for one page of videos per call, handing the params and RequestVideoNewsListLogic to the
 * inherited request. handleReply looks only at replies that are BaseResponse instances and whose
 * action is that Logic's class name; every other reply is dropped without a view call.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import reply.BaseReply;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestVideoNewsListLogic;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.VideoListWrapper;

/**
 * Presenter of the video list (and video search) page: one page of videos per request. Status 200 goes to the view;
 * any other status and a failed call go to handleError.
 */
public class VideoListPresenter extends BasePresenter<VideoListWrapper.View> implements VideoListWrapper.Presenter {

    public VideoListPresenter(Context context, VideoListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        // Because the action filter comes first, a failed reply that carries a different action is
        // dropped rather than reported.
        if (!(reply instanceof BaseResponse) || !RequestVideoNewsListLogic.class.getName().equals(action)) {
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        // A failed call reports _responseCode and _response with success false. A delivered reply
        // with, say, status 403 gives handleError(true, action, 403, msg).
        if (!response._success) {
            mView.handleError(false, action, response._responseCode, response._response);
        } else if (response.status == 200) {
            // The cast assumes RequestVideoNewsListLogic answers with a NewsVideoListResult.
            mView.handleVideoNewsList((NewsVideoListResult) response);
        } else {
            mView.handleError(true, action, response.status, response.msg);
        }
    }

    @Override
    public void requestVideoNewsList(VideoNewsParams params) {
        request(params, RequestVideoNewsListLogic.class);
    }
}
