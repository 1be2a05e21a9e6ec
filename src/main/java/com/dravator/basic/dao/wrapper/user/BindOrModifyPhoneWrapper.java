/*
 * Contract for binding or changing a phone number: sending a code, binding, modifying, and asking
 * whether accounts need merging, each with a typed View callback. Only binding and the merge check
 * return specific result types; sending a code and modifying are answered with a CommonResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BindOrModifyPhoneWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSendCodeResult(CommonResponse result);
        void handleBindPhoneResult(BindPhoneResult serverResult);
        void handleModifyPhoneResult(CommonResponse result);
        void handleIsNeedMergeResult(IsNeedMergeResult result);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Uses the same SendCodeParams and handleSendCodeResult shape as the registration and
         * user-info contracts.
         */
        void sendCode(SendCodeParams params);
        void bindPhone(BindPhoneParams params);
        void modifyPhone(ChangePhoneParams params);
        void isNeedMerge(IsNeedMergeParams params);
    }
}
