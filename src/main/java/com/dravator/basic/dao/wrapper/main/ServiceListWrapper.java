/*
 * Contract for a service list loaded two ways. requestServiceListResult sends ServiceParams and
 * answers in handleServiceListResult. requestServiceListResultJson takes a jsonUrl string and
 * answers in handleServiceListResultJson with the same AppServiceResult type.
 * handleServiceNoChildResult has no request method of its own here.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ServiceListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleServiceListResult(AppServiceResult result);

        void handleServiceListResultJson(AppServiceResult result);

        void handleServiceNoChildResult(ServiceNoChildResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestServiceListResult(ServiceParams params);

        void requestServiceListResultJson(String jsonUrl);
    }
}
