/*
 * Loads a Q&A thread and sends a satisfaction mark, each through the inherited request with its
 * own Logic class. Successful replies are routed by logic name to handleGetQaDetail or
 * handleSatisfy, and errors are passed on unchanged. Both callbacks do nothing when mView is null.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.politics.GetQaDetailLogic;
import com.dravator.basic.dao.logic.politics.SetSatisfyLogic;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper;

/**
 * A politics Q&A thread: loads the question with its replies, and sends the asker's "satisfied".
 */
public class PoliticDetailPresenter extends BasePresenter<PoliticDetailWrapper.View> implements PoliticDetailWrapper.Presenter {

    public PoliticDetailPresenter(Context context, PoliticDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getQaDetail(GetQaDetailParams params) {
        request(params, GetQaDetailLogic.class);
    }

    /**
     * The wrapper's form: the satisfy request for the same qaId.
     */
    @Override
    public void setSatisfy(GetQaDetailParams params) {
        // Only the qaId is copied over. Every other field of SetSatisfyParams keeps its default,
        // and the detail params themselves are not sent.
        SetSatisfyParams satisfyParams = new SetSatisfyParams();
        satisfyParams.setQaId(params.getQaId());
        setSatisfy(satisfyParams);
    }

    /**
     * Both setSatisfy forms end in this one request, so a satisfy reply reaches handleSatisfy the
     * same way whichever form was called.
     */
    public void setSatisfy(SetSatisfyParams params) {
        request(params, SetSatisfyLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // With no view there is nothing to update, so the reply is dropped before any routing.
        if (mView == null) {
            return;
        }
        if (GetQaDetailLogic.class.getName().equals(logicName)) {
            mView.handleGetQaDetail((GetQaDetailResponse) response);
        } else if (SetSatisfyLogic.class.getName().equals(logicName)) {
            mView.handleSatisfy((CommonResponse) response);
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        if (mView != null) {
            mView.handleError(success, logicName, code, message);
        }
    }
}
