/*
 * Minimal contract for a video news list: the presenter requests with VideoNewsParams and the view
 * gets a NewsVideoListResult in its one callback.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface VideoListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleVideoNewsList(NewsVideoListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestVideoNewsList(VideoNewsParams params);
    }
}
