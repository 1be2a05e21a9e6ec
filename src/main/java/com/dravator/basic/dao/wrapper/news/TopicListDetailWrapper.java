/*
 * Contract for a topic page that combines a list, detail, detail JSON, live programs, praise and
 * follow. The presenter has two praise pairs: news praise with NewsAddPraiseParams and media
 * praise with AddPraiseParams. The view has only one add and one cancel praise callback, both
 * taking NewsPraiseBean. Follow results return the params alongside the CommonResponse.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicListDetailWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * The list and the detail arrive through separate callbacks with different result types.
         */
        void handleTopicList(NewsContentResult topicItem);

        void handleTopicDetail(NewsDetailResult topicDetailResult);

        void handleTopicDetailJson(TopicDetailJsonResponse topicDetailJsonResponse);

        void handleAddPraise(NewsPraiseBean newsPraiseBean);

        void handleCancelPraise(NewsPraiseBean newsPraiseBean);

        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);

        void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse);
    }

    interface Presenter extends IBasePresenter {
        /**
         * isRefresh is passed next to the params, and the contract leaves its effect to the
         * implementation.
         */
        void requestTopicDetail(boolean isRefresh, TopicArticleParams params);

        void requestLiveProgram(NewsLiveProgramParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        /**
         * The media praise pair takes the subscribe-package AddPraiseParams, not the news params
         * used by addPraise and cancelPraise.
         */
        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
