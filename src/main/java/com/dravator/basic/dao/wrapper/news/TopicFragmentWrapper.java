/*
 * Contract for a topic list fragment. The presenter requests topics with TopicListParams and adds
 * or cancels follows, and the view receives the topics as a TopicDetailJsonResponse. Follow
 * callbacks get the FollowMediaParams together with the CommonResponse, so a view can match each
 * result to its item.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicResult(TopicDetailJsonResponse topicDetailJsonResponse);

        void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams subscriptionParams);

        void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams cancelParams);
    }

    interface Presenter extends IBasePresenter {
        void requestTopicResult(TopicListParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
