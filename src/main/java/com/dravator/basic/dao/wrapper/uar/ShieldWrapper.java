/*
 * Pairs a label-list request with its callback: requestLableList takes GetLabelListParams, and the
 * View has handleLabelListResult for a GetLabelListResponse.
 */
package com.dravator.basic.dao.wrapper.uar;

import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ShieldWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLabelListResult(GetLabelListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestLableList(GetLabelListParams params);
    }
}
