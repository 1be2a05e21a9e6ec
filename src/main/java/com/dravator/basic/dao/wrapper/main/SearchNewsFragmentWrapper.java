/*
 * Declares a news search contract. The Presenter asks for all contents of a channel or for news by
 * classified type, and the View has a single callback that receives a NewsContentResult.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SearchNewsFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChannelAllContentsResult(NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestChannelAllContents(GetChannelAllContentsParams param);

        void requestNewsListByType(ClassifySearchNewsParam param);
    }
}
