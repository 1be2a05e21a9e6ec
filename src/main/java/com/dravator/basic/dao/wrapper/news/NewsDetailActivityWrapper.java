/*
 * Contract for an article detail page: the presenter fetches the detail and its text info and
 * toggles collect and praise. The view receives each result in its own typed callback.
 * setContentType is the only presenter method without a View counterpart.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsDetailActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);

        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response);

        void handleAddCollect(NewsCollectBean collectBean);

        void handleCancelCollect(NewsCollectBean collectBean);

        void handleAddPraise(NewsPraiseBean praiseBean);

        void handleCancelPraise(NewsPraiseBean praiseBean);
    }

    interface Presenter extends IBasePresenter {
        void setContentType(int contentType);

        void requestNewsDetailResult(NewsDetailParams params);

        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);

        void addCollect(AddCollectParams params);

        /**
         * Collect and cancel take different params types but both answer with a NewsCollectBean.
         */
        void cancelCollect(CancelCollectParams params);

        void addPraise(NewsAddPraiseParams params);

        /**
         * This method takes NewsAddPraiseParams just as addPraise does, so the same params object
         * fits both.
         */
        void cancelPraise(NewsAddPraiseParams params);
    }
}
