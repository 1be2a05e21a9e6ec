/*
 * Contract for a short video feed that mixes news items and media posts. The presenter has
 * separate news and media versions of collect and praise, each with its own params type, and the
 * view has a callback for each. Four list requests exist (news list, style cards, recommended
 * videos and already-praised videos). The view, however, has only two list callbacks,
 * handleNewsListResult and handleBannerResult, and both take a NewsContentResult.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommendVideoListParam;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsShortVideoFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsListResult(NewsContentResult result);

        void handleBannerResult(NewsContentResult result);

        void handleOtherSiteInfo(OtherSiteResult result, String otherSite);

        void handleNewsDetailResult(NewsDetailResult result);

        void handleMediaDetail(MediaBean mediaBean);

        /**
         * News collect results carry a NewsCollectBean plus the content id, while the media
         * collect results below carry a CommonResponse plus the content id.
         */
        void handleAddCollect(NewsCollectBean response, String contentId);

        void handleCancelCollect(NewsCollectBean response, String contentId);

        void handleMediaAddCollect(CommonResponse response, String contentId);

        void handleMediaDelCollect(CommonResponse response, String contentId);

        /**
         * Praise callbacks get back the request's NewsAddPraiseParams along with the bean.
         */
        void handleAddPraise(NewsPraiseBean bean, NewsAddPraiseParams params);

        void handleCancelPraise(NewsPraiseBean bean, NewsAddPraiseParams params);

        /**
         * Media praise callbacks receive only the bean, with no id or params.
         */
        void handleMediaAddPraise(NewsPraiseBean bean);

        void handleMediaDelPraise(NewsPraiseBean bean);

        /**
         * Follow results come with the FollowMediaParams of the request.
         */
        void handleFollowMedia(CommonResponse response, FollowMediaParams param);
    }

    interface Presenter extends IBasePresenter {
        void requestNewsListResult(NewsContentListParams params);

        void requestStyleCardContents(StyleCardContentsParams params);

        void requestRecommendVideoList(RecommendVideoListParam params);

        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);

        void requestOtherSiteInfo(OtherSiteParams params);

        void requestNewsDetailResult(NewsDetailParams params);

        void requestMediaDetail(MediaContentDetailParams params);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        /**
         * Adding and removing a media collect both take MediaAddCollectParams, unlike the news
         * pair, which uses AddCollectParams and CancelCollectParams.
         */
        void mediaAddCollect(MediaAddCollectParams params);

        void mediaDelCollect(MediaAddCollectParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        /**
         * Media praise calls take AddPraiseParams, while news praise calls take
         * NewsAddPraiseParams.
         */
        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void requestFollowMedia(FollowMediaParams params);
    }
}
