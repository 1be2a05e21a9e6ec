/*
 * Pairs requestIntegralDaysTask, which takes no parameters, with handleIntegralDaysTaskResponse on
 * the View, which receives an IntegralDaysTaskResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface IntegralDaysTaskWrapper {
    interface View extends IBaseView<Presenter> {
        void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestIntegralDaysTask();
    }
}
