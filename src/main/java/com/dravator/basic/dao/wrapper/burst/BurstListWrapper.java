/*
 * Pairs a view and a presenter for a burst list. The presenter takes MyBurstParams, and the view
 * gets the matching MyBurstResult through handleBurstListResult.
 */
package com.dravator.basic.dao.wrapper.burst;

import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BurstListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleBurstListResult(MyBurstResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestBurstList(MyBurstParams params);
    }
}
