/*
 * Sends a list request through the inherited request with GetContentListLogic. Each successful
 * reply of that Logic goes to the view as a GetContentListResponse, and replies under any other
 * logic name are ignored.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetContentListLogic;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper;

/**
 * Loads the common questions (or letters) page by page and hands each page to the view.
 */
public class PoliticCommonQuestionPresenter extends BasePresenter<PoliticCommonQuestionsWrapper.View> implements PoliticCommonQuestionsWrapper.Presenter {

    public PoliticCommonQuestionPresenter(Context context, PoliticCommonQuestionsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getQuestionList(GetContentListParams params) {
        request(params, GetContentListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Both callbacks check mView for null first, so a reply that comes back while there is no
        // view is dropped without a call.
        if (mView != null && GetContentListLogic.class.getName().equals(logicName)) {
            // The cast assumes GetContentListLogic answers with a GetContentListResponse.
            mView.handleQuestionList((GetContentListResponse) response);
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        if (mView != null) {
            mView.handleError(success, logicName, code, message);
        }
    }
}
