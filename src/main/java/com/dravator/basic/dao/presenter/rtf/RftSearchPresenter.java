/*
 * Sends a keyword search through SearchRTFProgramLogic. When the logic name in handleSuccessReply
 * matches, the view gets the reply as a ChoiceListResult. Other names are ignored, and errors are
 * forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.SearchRTFProgramLogic;
import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftSearchWrapper;

/**
 * Radio/TV programme search by keyword.
 */
public class RftSearchPresenter extends BasePresenter<RftSearchWrapper.View> implements RftSearchWrapper.Presenter {

    public RftSearchPresenter(Context context, RftSearchWrapper.View view) {
        super(context, view);
    }

    @Override
    public void searchProgram(RTFSearchParams params) {
        // RTFSearchParams go to the logic as given; the keyword is whatever the caller put in
        // them.
        request(params, SearchRTFProgramLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The cast assumes SearchRTFProgramLogic returns a ChoiceListResult; a different type
        // throws ClassCastException.
        if (SearchRTFProgramLogic.class.getName().equals(logicName)) {
            mView.handleSearchProgramList((ChoiceListResult) response);
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        mView.handleError(success, logicName, code, message);
    }
}
