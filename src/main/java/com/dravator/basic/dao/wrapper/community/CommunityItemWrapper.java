/*
 * Contract for one community list. The presenter loads items for a child plate id, and the refresh
 * flag it receives is passed back to the view with the list.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface CommunityItemWrapper {
    interface View extends IBaseView<Presenter> {
        void setCommunityListList(boolean refresh, List<CommunityListBean> list);
    }

    interface Presenter extends IBasePresenter {
        void requestCommunityListResult(boolean refresh, String childPlateId);
    }
}
