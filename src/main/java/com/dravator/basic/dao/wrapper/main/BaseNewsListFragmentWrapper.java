/*
 * Declares the contract for news-list actions: collecting, praising and subscribing, with news and
 * media variants. The View receives collect and praise beans. For subscribe changes it receives
 * the response together with the FollowMediaParams that was sent, so the reply arrives alongside
 * the request's parameters.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BaseNewsListFragmentWrapper {
    interface View extends IBaseView<Presenter>{
        void handleAddCollect(NewsCollectBean result);
        void handleCancelCollect(NewsCollectBean result);
        void handleAddPraise(NewsPraiseBean result);
        void handleCancelPraise(NewsPraiseBean result);
        void handleDelSubscribe(CommonResponse response, FollowMediaParams param);
        void handleAddSubscribe(CommonResponse response, FollowMediaParams param);
    }

    interface Presenter extends IBasePresenter {
        void addCollect(AddCollectParams param);
        void cancelCollect(CancelCollectParams param);
        void addPraise(NewsAddPraiseParams param);
        /**
         * cancelPraise takes the same NewsAddPraiseParams type as addPraise, while the two collect
         * actions use separate parameter types.
         */
        void cancelPraise(NewsAddPraiseParams param);
        void requestDelSubscribe(FollowMediaParams muTuLiParam);
        void requestAddSubscribe(FollowMediaParams muTuLiParam);
        /**
         * The media collect and praise variants take their own parameter types, distinct from the
         * news ones above.
         */
        void requestMediaAddCollect(MediaAddCollectParams muTuLiParam);
        void requestMediaDelCollect(MediaAddCollectParams muTuLiParam);

        void mediaAddPraise(AddPraiseParams param);
        void mediaDelPraise(AddPraiseParams param);
    }
}
