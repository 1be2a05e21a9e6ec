/*
 * Contract for a media content detail page: loading the detail and its text info, toggling
 * collect, praise and follow, and fetching related content. Presenter methods come in add/delete
 * pairs that share one params type each. The View mirrors them with separate add and delete
 * handlers.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MediaContentDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleContentDetail(MediaBean mediaBean);
        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response);
        /**
         * Add and delete callbacks take the same bean type, so the handler that is called, not the
         * payload type, tells which action finished.
         */
        void handleAddCollect(NewsCollectBean collectBean);
        void handleDelCollect(NewsCollectBean collectBean);
        void handleAddPraise(NewsPraiseBean newsPraiseBean);
        void handleDelPraise(NewsPraiseBean newsPraiseBean);
        void handleFollowMedia(CommonResponse commonResponse);
        void handleDelMedia(CommonResponse commonResponse);
        void handleRelatedContent(NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestContentDetail(MediaContentDetailParams params);
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);
        void mediaAddCollect(MediaAddCollectParams params);
        void mediaDelCollect(MediaAddCollectParams params);
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelPraise(AddPraiseParams params);
        /**
         * Follow and unfollow both take FollowMediaParams and are answered with a CommonResponse.
         */
        void requestFollowMedia(FollowMediaParams params);
        void requestDelMedia(FollowMediaParams params);
        /**
         * Its params type comes from the module_uar package, while the result arrives as a
         * NewsContentResult through handleRelatedContent.
         */
        void requestRelatedContent(GetRelatedRecomListParams params);
    }
}
