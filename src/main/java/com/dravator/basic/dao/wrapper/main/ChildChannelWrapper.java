/*
 * Contract for loading channels by code. The presenter sends ChannelListParams, and the view
 * receives the ChannelListResult in handleChannelListByCode. Errors reach the view through
 * IBaseView.handleError.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ChildChannelWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChannelListByCode(ChannelListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestChannelListByCode(ChannelListParams channelListParams);
    }
}
