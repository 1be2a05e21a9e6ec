/*
 * Pairs a program search with its callback: the Presenter's searchProgram takes RTFSearchParams,
 * and the View has handleSearchProgramList for a ChoiceListResult.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftSearchWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSearchProgramList(ChoiceListResult result);
    }

    interface Presenter extends IBasePresenter {
        void searchProgram(RTFSearchParams params);
    }
}
