/*
 * Declares only View callbacks for a reporter live page: the live detail as a MediaBean, the
 * danmuku comment list, comment posting, and add/delete for praise and for collect. No Presenter
 * interface is nested here.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;

/**
 * Reporter live detail. Its presenter (ReporterLivePresenter) is handed over as a
 * MainActivityWrapper.Presenter.
 */
public interface ReporterLiveWrapper {
    interface View extends IBaseView<MainActivityWrapper.Presenter> {
        void handleLiveDetail(MediaBean mediaBean);

        void handleDanmukuList(ReporterLiveCommentListResponse reporterLiveCommentList);

        void handleAddComment(CommonResponse response);

        /**
         * Add and delete praise share NewsPraiseBean, and add and delete collect share
         * NewsCollectBean, so the handler that is called marks the action.
         */
        void handleAddPrise(NewsPraiseBean bean);

        void handleDelPrise(NewsPraiseBean bean);

        void handleAddCollect(NewsCollectBean newsCollectBean);

        void handleDelCollect(NewsCollectBean newsCollectBean);
    }
}
