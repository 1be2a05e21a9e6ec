/*
 * Pairs a news detail screen with its presenter: the presenter starts requests and the view
 * receives each typed result through a handle callback. Collect, praise and media follow come in
 * add and cancel pairs, and each half answers through its own callback. A view can therefore tell
 * which direction of a toggle came back.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

public interface DetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);

        void handleRelatedContent(NewsContentResult newsContentResult);

        void handleAddCollect(NewsCollectBean result);

        void handleCancelCollect(NewsCollectBean result);

        void handleAddPraise(NewsPraiseBean result);

        void handleCancelPraise(NewsPraiseBean result);

        void handleFollowMedia(CommonResponse baseResponse);

        void handleDelMedia(CommonResponse baseResponse);
    }

    interface Presenter extends IBasePresenter {
        /**
         * This method only passes an int to the presenter and has no View callback. The contract
         * sets no range for the value.
         */
        void setContentType(int contentType);

        void requestNewsDetailResult(NewsDetailParams newsDetailParams);

        void requestRelatedContent(GetRelatedRecomListParams getRelatedRecomListParams);

        void addCollect(AddCollectParams addCollectParams);

        void cancelCollect(CancelCollectParams cancelCollectParams);

        void addPraise(NewsAddPraiseParams newsAddPraiseParams);

        /**
         * Cancel takes the same NewsAddPraiseParams type as add, so one params object fits both
         * directions. The replies still go to separate callbacks, handleAddPraise and
         * handleCancelPraise.
         */
        void cancelPraise(NewsAddPraiseParams newsAddPraiseParams);

        void requestFollowMedia(FollowMediaParams followMediaParams);

        /**
         * This request reuses FollowMediaParams. Both follow requests are answered with a bare
         * CommonResponse rather than a typed bean.
         */
        void requestDelMedia(FollowMediaParams followMediaParams);

        /**
         * This method takes a raw URL string instead of a params object. No View callback in this
         * contract takes its result.
         */
        void requestHtml(String url);
    }
}
