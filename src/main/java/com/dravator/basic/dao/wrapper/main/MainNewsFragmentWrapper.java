/*
 * Declares the main news screen contract: requesting channel lists, requesting home data with no
 * parameters, and caching a channel result together with the params that produced it.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MainNewsFragmentWrapper {
    interface View extends IBaseView<Presenter>{
        void handleChannelResult(ChannelListResult result);
        /**
         * The data type is nested in the concrete presenter class, so this interface depends on
         * that implementation.
         */
        void handleSjHomeResult(MainNewsFragmentPresenter.SjHomeData data);
    }
    interface Presenter extends IBasePresenter {
        void requestChannelResult(ChannelListParams param);
        void requestSjHomeData();
        void cacheChannelResult(ChannelListParams param,ChannelListResult result);
    }
}
