/*
 * Contract for a topic detail screen: one request with TopicArticleParams and two view callbacks.
 * One callback takes the NewsDetailResult and the other the TopicDetailJsonResponse, so a view may
 * be handed either form of the topic.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicDetail(NewsDetailResult data);

        void handleTopicDetailJson(TopicDetailJsonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestTopicDetail(TopicArticleParams topicDetailParams);
    }
}
