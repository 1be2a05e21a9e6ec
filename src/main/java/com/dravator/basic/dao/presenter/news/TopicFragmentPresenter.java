/*
 * Requests pages of topics, and follow or unfollow of a row's media account, each through the
 * inherited request with its own Logic class. handleReply checks every reply in a fixed order:
 * type, then call result, then status, and only then the action name. Because of that order, a
 * failure of any request, even one whose action matches none of the three Logic classes, reaches
 * the view's handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import reply.BaseReply;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicListLogic;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper;

/**
 * Presenter of the topics list (and topic search): pages of topics, and follow / unfollow of a row's media account.
 * Status 200 goes to the view; any other status and a failed call go to handleError.
 */
public class TopicFragmentPresenter extends BasePresenter<TopicFragmentWrapper.View> implements TopicFragmentWrapper.Presenter {

    public TopicFragmentPresenter(Context context, TopicFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        // A reply of any other type is dropped with no view call at all.
        if (!(reply instanceof BaseResponse)) {
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        // If the call itself failed, the view gets _responseCode and _response with success false.
        // The return keeps such a reply from being read as data.
        if (!response._success) {
            mView.handleError(false, action, response._responseCode, response._response);
            return;
        }
        // A call that succeeded with any status but 200, e.g. 404, gives handleError(true, action,
        // 404, msg).
        if (response.status != 200) {
            mView.handleError(true, action, response.status, response.msg);
            return;
        }
        if (RequestTopicListLogic.class.getName().equals(action)) {
            mView.handleTopicResult((TopicDetailJsonResponse) response);
        } else if (FollowMediaLogic.class.getName().equals(action)) {
            // The request's FollowMediaParams are handed back so the view knows which row's media
            // account changed.
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(action)) {
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        }
    }

    @Override
    public void requestTopicResult(TopicListParams params) {
        request(params, RequestTopicListLogic.class);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }
}
