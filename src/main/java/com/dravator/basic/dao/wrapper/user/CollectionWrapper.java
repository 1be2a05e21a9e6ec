/*
 * Defines a paged collection contract: refresh and loadMore take no arguments, so callers pass no
 * page position, and results come back through separate refresh and load-more handlers.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

public interface CollectionWrapper {
    interface View extends IBaseView<Presenter>{
        void handleRefreshList(ArrayList<CollectionBean> data);
        void handleLoadMoreList(ArrayList<CollectionBean> data);
        /**
         * The rsId is handed back alongside the response, so the view can tell which item the
         * result belongs to.
         */
        void handleDeleteSuccess(CommonResponse result, String rsId);
    }

    interface Presenter extends IBasePresenter{

        void refresh();

        void loadMore();

        void deleteCollection(String rsId);
    }
}
