/*
 * Contract for a practice action list: the presenter takes ListParams from the shot package and
 * the view gets a PracticeActionResponse through its single callback.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ActionPracticeListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActionList(PracticeActionResponse data);
    }

    interface Presenter extends IBasePresenter {
        void requestActionPracticeList(ListParams params);
    }
}
