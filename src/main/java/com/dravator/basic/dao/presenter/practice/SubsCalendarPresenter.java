/*
 * Drives the calendar through five logic classes: reserved days, a day's history, the user's
 * institutes, add and edit. Each request hands params and a logic class to request. handleReply
 * filters the reply and matches the action against those class names to pick the callback. Add and
 * edit both reply with a plain CommonResponse, so the view can tell them apart only by which
 * callback fires.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.AddReservationLogic;
import com.dravator.basic.dao.logic.practice.EditReservationLogic;
import com.dravator.basic.dao.logic.practice.RequestMyInstituteListLogic;
import com.dravator.basic.dao.logic.practice.RequestMySubsDateListLogic;
import com.dravator.basic.dao.logic.practice.RequestSubsHistoryLogic;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.SubsCalendarWrapper;
import reply.BaseReply;

/**
 * Presenter for the reservation calendar: reserved days, reservations of a day, the user's institutes, booking and editing. Status 200 goes to the view; every other status and a failed call go to
 * handleError.
 */
public class SubsCalendarPresenter extends BasePresenter<SubsCalendarWrapper.View> implements SubsCalendarWrapper.Presenter {

    public SubsCalendarPresenter(Context context, SubsCalendarWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseReply, P extends Parcelable> void handleReply(String action, T reply, P requestParams) {
        // A reply that is not a BaseResponse is dropped with no callback.
        if (!(reply instanceof BaseResponse)) {
            return;
        }
        BaseResponse response = (BaseResponse) reply;
        // Failed calls report _responseCode and _response with success=false, before status is
        // read.
        if (!response._success) {
            mView.handleError(false, action, response._responseCode, response._response);
            return;
        }
        // Completed calls with a non-200 status, for example 403, report that status and msg with
        // success=true.
        if (response.status != 200) {
            mView.handleError(true, action, response.status, response.msg);
            return;
        }
        // Both requestMySubsDateList overloads use the same logic class. Their replies land here
        // as MySubsDateResponse whichever params type was sent.
        if (RequestMySubsDateListLogic.class.getName().equals(action)) {
            mView.handleSubsDateList((MySubsDateResponse) response);
        } else if (RequestSubsHistoryLogic.class.getName().equals(action)) {
            mView.handleSubsHistory((MySubsHistoryResponse) response);
        } else if (RequestMyInstituteListLogic.class.getName().equals(action)) {
            mView.handleInstituteList((MyInstituteResponse) response);
        } else if (AddReservationLogic.class.getName().equals(action)) {
            // The casts assume each logic returns the listed type. An action matching none of the
            // five names is ignored.
            mView.handleReservationSuccess((CommonResponse) response);
        } else if (EditReservationLogic.class.getName().equals(action)) {
            mView.handleEditSuccess((CommonResponse) response);
        }
    }

    @Override
    public void requestMySubsDateList(SubsCalendarParams params) {
        request(params, RequestMySubsDateListLogic.class);
    }

    /** The same reserved-days request, with the range put in a MySubsParams. */
    @Override
    public void requestMySubsDateList(MySubsParams params) {
        request(params, RequestMySubsDateListLogic.class);
    }

    @Override
    public void requestSubsHistory(MySubsHistoryParams params) {
        request(params, RequestSubsHistoryLogic.class);
    }

    @Override
    public void requestMyInstituteList(MyPermissionParams params) {
        // The institute list is requested with MyPermissionParams, unlike the other calendar
        // calls.
        request(params, RequestMyInstituteListLogic.class);
    }

    @Override
    public void requestAddReservation(SubsCalendarParams params) {
        // Add and edit take the same SubsCalendarParams type and differ only in the logic class
        // they are sent to.
        request(params, AddReservationLogic.class);
    }

    @Override
    public void requestEditReservation(SubsCalendarParams params) {
        request(params, EditReservationLogic.class);
    }
}
