/*
 * Requests one topic group's article pages, and follow or unfollow of a media account. Each
 * request hands its params and a Logic class to the inherited request. Successful replies are
 * routed in handleSuccessReply by comparing the action with each Logic's class name in an if-else
 * chain, which also picks the response type to cast to. An action matching none of them is
 * ignored. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicChannelContentsLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicGroupJsonLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;

/**
 * Presenter of one topic group's article list: its pages (from the group's JSON file when it has
 * one, else from the topic channel contents API) and following media. Replies are routed by the
 * class name of the Logic that made the request.
 */
public class TopicChannelListPresenter extends BasePresenter<TopicChannelListWrapper.View> implements TopicChannelListWrapper.Presenter {

    public TopicChannelListPresenter(Context context, TopicChannelListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T response, P requestParams) {
        // The group JSON reply and the API page reply answer the same requestTopicChannel call in
        // two forms, TopicDetailJsonResponse and NewsContentResult. They reach different view
        // methods, so the view has to handle both.
        if (RequestTopicGroupJsonLogic.class.getName().equals(action)) {
            mView.handleTopicDetailJson((TopicDetailJsonResponse) response);
        } else if (RequestTopicChannelContentsLogic.class.getName().equals(action)) {
            mView.handleTopicChannelList((NewsContentResult) response);
        } else if (FollowMediaLogic.class.getName().equals(action)) {
            // The request params come back with the follow result so the view can tell which media
            // account the answer is for. The cast assumes the request was made with
            // FollowMediaParams, as addFollowSubscribe and cancelFollowSubscribe do.
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(action)) {
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        }
    }

    @Override
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        // TextUtils.isEmpty is true for a null or zero-length path. Such a group has no JSON file,
        // so its page comes from RequestTopicChannelContentsLogic; any other path is read through
        // RequestTopicGroupJsonLogic.
        if (TextUtils.isEmpty(params.getGroupJsonPath())) {
            request(params, RequestTopicChannelContentsLogic.class);
        } else {
            request(params, RequestTopicGroupJsonLogic.class);
        }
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
