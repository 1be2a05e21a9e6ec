/*
 * Contract for a topic channel detail screen: the presenter has a single request while the view
 * has six callbacks. The callbacks cover topic detail, detail JSON, article lists, live programs,
 * and follow add and cancel results. Any of these results the view receives come from that one
 * request or from outside this contract.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicChannelDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicDetail(NewsDetailResult topicResult);

        void handleTopicDetailJson(TopicDetailJsonResponse data);

        void handleTopicChannel(TopicChannelArticleListResponse resultData);

        void handleNewsLiveProgramList(NewsLiveProgramResponse data);

        /**
         * Follow results carry the FollowMediaParams, although the presenter here has no follow
         * method.
         */
        void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams followMediaParams);

        void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams followMediaParams);
    }

    interface Presenter extends IBasePresenter {
        /**
         * isRefresh is passed along with the params, and the contract leaves its effect to the
         * implementation.
         */
        void requestTopicDetail(boolean isRefresh, TopicArticleParams params);
    }
}
