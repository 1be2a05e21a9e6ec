/*
 * Contract for registration by phone: sending a code, phone registration and plain registration,
 * each with a View callback typed by its result.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RegisterByPhoneWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSendCodeResult(CommonResponse result);

        void handlePhoneRegisterResult(PhoneRegisterResult result);

        void handleRegister(RegisterResult result);
    }

    interface Presenter extends IBasePresenter {
        /**
         * phoneRegister and register take different params types and are answered through
         * different handlers, with a PhoneRegisterResult and a RegisterResult.
         */
        void phoneRegister(PhoneRegisterParams param);

        void register(RegisterParams param);

        void sendCode(SendCodeParams param);
    }
}
