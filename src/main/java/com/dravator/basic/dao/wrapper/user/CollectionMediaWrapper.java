/*
 * Contract for the collected-media list: refresh, load-more and delete requests, with list and
 * delete callbacks on the View.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import java.util.ArrayList;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CollectionMediaWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRefreshList(ArrayList<CollectionMediaBean> data);
        void handleLoadMoreList(ArrayList<CollectionMediaBean> list);
        /**
         * Receives an id alongside the response; the mediaId passed to deleteCollection has no
         * counterpart here.
         */
        void handleDeleteSuccess(CommonResponse response, String id);
    }

    interface Presenter extends IBasePresenter {
        /**
         * refresh and loadMore take no arguments, so any page position has to live in the
         * implementing presenter.
         */
        void refresh();
        void loadMore();
        void deleteCollection(String id, String mediaId);
    }
}
