/*
 * Declares the contract between the subscription-calendar screen and its presenter. Each Presenter
 * method takes one params object. The View has one handle callback per response type: the date
 * list, the history, the institute list, and two CommonResponse results, one for adding and one
 * for editing a reservation.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SubsCalendarWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSubsDateList(MySubsDateResponse subsDateResponse);
        void handleSubsHistory(MySubsHistoryResponse historyResponse);
        void handleInstituteList(MyInstituteResponse instituteResponse);
        void handleReservationSuccess(CommonResponse response);
        void handleEditSuccess(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Overloaded with the MySubsParams variant below. The compiler picks one by the argument's
         * static type, so passing a bare null does not compile.
         */
        void requestMySubsDateList(SubsCalendarParams params);

        void requestMySubsDateList(MySubsParams params);
        void requestSubsHistory(MySubsHistoryParams params);
        void requestMyInstituteList(MyPermissionParams params);
        /**
         * Add and edit take the same SubsCalendarParams, and their results come back through
         * separate handlers, handleReservationSuccess and handleEditSuccess.
         */
        void requestAddReservation(SubsCalendarParams params);
        void requestEditReservation(SubsCalendarParams params);
    }
}
