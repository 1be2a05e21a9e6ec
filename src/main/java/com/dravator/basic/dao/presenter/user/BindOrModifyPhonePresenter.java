/*
 * Drives the phone-binding screen. Each of four request methods starts one Logic, and
 * handleSuccessReply routes the reply back by comparing the Logic class name it arrives with. Each
 * Logic maps to one view callback and one response type, so a new request needs both a request
 * method here and a matching branch below. Errors skip the routing and go straight to the view's
 * handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.BindPhoneLogic;
import com.dravator.basic.dao.logic.user.ChangePhoneLogic;
import com.dravator.basic.dao.logic.user.IsNeedMergeLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;

/**
 * Binding or changing the member's phone: SMS code, "already registered?" check, bind, change;
 * each reply handed to its view method, failures to handleError.
 */
public class BindOrModifyPhonePresenter extends BasePresenter<BindOrModifyPhoneWrapper.View> implements BindOrModifyPhoneWrapper.Presenter {

    public BindOrModifyPhonePresenter(Context context, BindOrModifyPhoneWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {
        // The error is passed on unchanged. otherTag carries the request's tag, so the view
        // decides which step failed.
        mView.handleError(autoShowToast, otherTag, errCode, errMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P otherParam) {
        // The casts assume each Logic answers with the type named here, and a Logic name not
        // listed is dropped without notice. SendCode and ChangePhone both yield a plain
        // CommonResponse, so they are told apart only by the Logic name.
        if (SendCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendCodeResult((CommonResponse) response);
        } else if (BindPhoneLogic.class.getName().equals(logicName)) {
            mView.handleBindPhoneResult((BindPhoneResult) response);
        } else if (ChangePhoneLogic.class.getName().equals(logicName)) {
            mView.handleModifyPhoneResult((CommonResponse) response);
        } else if (IsNeedMergeLogic.class.getName().equals(logicName)) {
            mView.handleIsNeedMergeResult((IsNeedMergeResult) response);
        }
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }

    @Override
    public void bindPhone(BindPhoneParams params) {
        request(params, BindPhoneLogic.class);
    }

    @Override
    public void modifyPhone(ChangePhoneParams params) {
        request(params, ChangePhoneLogic.class);
    }

    /**
     * The reply comes back as an IsNeedMergeResult through handleIsNeedMergeResult, separate from
     * the bind reply.
     */
    @Override
    public void isNeedMerge(IsNeedMergeParams params) {
        request(params, IsNeedMergeLogic.class);
    }
}
