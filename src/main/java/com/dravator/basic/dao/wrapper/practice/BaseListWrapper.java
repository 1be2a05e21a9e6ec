/*
 * Minimal contract for a base list: the presenter takes BaseListParams and the view gets a
 * BaseListResponse through its one callback.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BaseListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleBaseList(BaseListResponse baseListResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestBaseList(BaseListParams params);
    }
}
