/*
 * Contract for a channel page. The presenter loads the channel's info, its news list and news
 * properties, and each has a matching view callback. Unlike the other two calls,
 * requestNewsProperties takes a single newsIdStr string rather than a params object.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ChannelInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChannelInfo(ChannelInfoResponse result);

        void handleNewsListResponse(NewsContentResult result);

        void handleNewsProperties(NewsPropertiesResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestChannelInfo(ChannelInfoParams channelInfoParams);

        void requestNewsList(NewsContentListParams newsContentListParams);

        void requestNewsProperties(String newsIdStr);
    }
}
