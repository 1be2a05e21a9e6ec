/*
 * Contract for leader news content. The presenter takes LeaderNewsContentParams, and the view
 * receives a NewsContentResult, the same result type the short-video and channel contracts use for
 * news lists.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LeaderNewsContentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLeaderNewsContent(NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestLeaderNewsContent(LeaderNewsContentParams params);
    }
}
