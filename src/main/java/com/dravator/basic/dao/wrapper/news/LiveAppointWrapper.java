/*
 * Contract for a paged live list with advance actions. The presenter requests pages by number,
 * size, state and list type, and the view gets results through handleLiveResult. All other view
 * callbacks have empty defaults, so an implementer overrides only the ones it uses.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface LiveAppointWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLiveResult(NewsContentResult data);

        default void handleLiveMergeResult(NewsLiveMergeData newsLiveMergeData) {
        }

        default void handleDoAdvance(int promoteId) {
        }

        default void handleCancelAdvance(int contentId) {
        }

        default void handleNewsList(List<NewsItemBean> list) {
        }
    }

    interface Presenter extends IBasePresenter {
        void requestLiveList(int pageNum, int pageSize, int state, int listType);

        /**
         * This request takes only the page number, so size, state and list type are left to the
         * presenter.
         */
        void requestLiveListByState(int pageNum);

        void doAdvance(String liveId, int pos);

        void cancelAdvance(String liveId, int pos);
    }
}
