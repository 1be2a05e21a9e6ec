/*
 * Contract for an action detail screen with one presenter request, whose ActionResultResponse goes
 * to handleActionDetails. The view also has handleEnrollSuccess, but no enroll request appears in
 * this Presenter.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.ActionParams;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ActionDetailsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActionDetails(ActionResultResponse data);
        void handleEnrollSuccess(CommonResponse data);
    }

    interface Presenter extends IBasePresenter {
        void requestActionDetails(ActionParams params);
    }
}
