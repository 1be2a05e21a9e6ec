/*
 * Contract for a live list whose results use the NewsContentResult2 and NewsLiveMergeData2 types.
 * The presenter loads pages, loads pages by state, or searches with LiveNewSearchListParams. The
 * view receives lists, merged data and advance results.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveNewAppointWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLiveResult(NewsContentResult2 data);

        void handleLiveMergeResult(NewsLiveMergeData2 newsLiveMergeData);

        /**
         * This callback carries a type int, as doAdvance also takes one.
         */
        void handleDoAdvance(int promoteId, int type);

        /**
         * The two view methods from here on have empty defaults, so an implementer may leave them
         * out.
         */
        default void requestNewsList() {
        }

        default void showNoContent() {
        }
    }

    interface Presenter extends IBasePresenter {
        void requestLiveList(int pageNo, int pageSize, int param, int requestType);

        void requestLiveListByState(int pageNo);

        void requestSearchLiveList(LiveNewSearchListParams liveNewSearchListParams);

        void doAdvance(String id, int index, int type);
    }
}
