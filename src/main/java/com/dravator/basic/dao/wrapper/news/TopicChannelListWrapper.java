/*
 * Contract for a topic channel list. The presenter loads child articles with
 * TopicChildrenArticleParams and adds or cancels follows. The view gets the list as a
 * NewsContentResult, the topic JSON, and the follow results. Follow callbacks receive the params
 * along with the CommonResponse, so the view can match a result to the item it followed.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicChannelListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicChannelList(NewsContentResult data);

        void handleTopicDetailJson(TopicDetailJsonResponse data);

        void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams followMediaParams);

        void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams followParam);
    }

    interface Presenter extends IBasePresenter {
        void requestTopicChannel(TopicChildrenArticleParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
