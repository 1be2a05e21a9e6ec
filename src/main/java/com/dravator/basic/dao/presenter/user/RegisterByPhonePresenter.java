/*
 * Drives phone registration: sending a code, registering by phone, and a general registration.
 * Each request method hands its params to the base presenter's request together with a logic
 * class. Replies return through handleSuccessReply, which picks the view callback by that class's
 * name. Errors are passed to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.PhoneRegisterLogic;
import com.dravator.basic.dao.logic.user.RegisterLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;

public class RegisterByPhonePresenter extends BasePresenter<RegisterByPhoneWrapper.View>
        implements RegisterByPhoneWrapper.Presenter{
    public RegisterByPhonePresenter(Context context, RegisterByPhoneWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {
        mView.handleError(autoShowToast, otherTag, errCode, errMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response,
                                                                                  P otherParam) {
        // Names are checked in the order code, phone register, register, and an unknown name does
        // nothing. Each cast needs the reply type produced by the matching logic.
        if(SendCodeLogic.class.getName().equals(logicName)){
            mView.handleSendCodeResult((CommonResponse) response);
        }else if(PhoneRegisterLogic.class.getName().equals(logicName)){
            mView.handlePhoneRegisterResult((PhoneRegisterResult) response);
        }else if(RegisterLogic.class.getName().equals(logicName)){
            mView.handleRegister((RegisterResult) response);
        }
    }

    @Override
    public void sendCode(SendCodeParams param) {
        // The three requests are independent, and nothing here stops one from starting before
        // another's reply arrives.
        request(param, SendCodeLogic.class);
    }

    @Override
    public void phoneRegister(PhoneRegisterParams param) {
        request(param, PhoneRegisterLogic.class);
    }

    @Override
    public void register(RegisterParams param) {
        request(param, RegisterLogic.class);
    }
}
