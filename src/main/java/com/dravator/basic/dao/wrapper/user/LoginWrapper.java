/*
 * Defines the login and account contract between a view and its presenter: phone, code and
 * third-party login, plus site info, account, points, sign-in, admin, draft and punch-the-clock
 * queries. Most requests take a parameter object or nothing and are answered by a typed handler on
 * the view. The three O2O follow-up calls take an O2oTokenResponse, the type handleO2oToken
 * receives, so a token from getO2oToken is needed before they can be made.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface LoginWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSendCodeResult(CommonResponse result);

        void handleLoginResult(LoginResult result);

        void handleThirdLoginResult(ThirdLoginResult result);

        void handleSiteInfoResult(RequestSiteInfoResult result);

        void handleQueryMyAccount(MyAccountResponse result);

        void handlePersonalIntegral(PersonalIntegralResponse result);

        /**
         * Unlike the other handlers, this one receives the generic BaseResponse3 wrapper with
         * AddIntegralHZResponse as its payload rather than a bare result.
         */
        void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> baseResponse3);

        void handleO2oToken(O2oTokenResponse result);

        void handleO2oUserInfo(O2OObjResponse result);

        void handleSignInActivity(SignInActivityResponse result);

        void handleIsO2OAdmin(O2OIsAdminResponse result);

        void handleUserInfo(UserInfoBean result);

        void handlePunchTheClock(CanPunchTheClockResponse result);

        void handleEedsEnterList(List<MeItemBean> result);

        void handleGroupLogin(GroupLoginBean result);

        void handleDraftLib(UserDeptResult result);

        void handleUnAuditNum(NumResponse result);

        /**
         * Takes a boxed Boolean, which unlike a primitive can be null, so implementations should
         * check it before unboxing.
         */
        void handleFindByVerifyPhone(Boolean result);
    }

    interface Presenter extends IBasePresenter {
        void sendCode(SendCodeParams params);

        /**
         * Phone, code and third-party login each take their own parameter type; the view has one
         * handler for LoginResult and a separate one for ThirdLoginResult.
         */
        void loginByPhone(LoginParams params);

        void loginByCode(LoginByCodeParams params);
        void loginByThirdParty(ThirdLoginParams params);

        void requestSiteInfo();

        /**
         * Latitude and longitude are passed as strings, so callers format the coordinates
         * themselves.
         */
        void uploadReporterLocation(String lat, String lon);

        void queryMyAccount(MyAccountParams params);

        void getPersonalIntegral(PersonalIntegralParams params);

        void getO2oToken(O2OBaseParams params);

        /**
         * Takes the whole token response instead of a parameter object; getSignInActivity and
         * isO2oAdmin below follow the same pattern.
         */
        void getO2oUserInfo(O2oTokenResponse tokenResponse);

        void getSignInActivity(O2oTokenResponse tokenResponse);

        void isO2oAdmin(O2oTokenResponse tokenResponse);

        void getUserInfoDetail(UserInfoParams params);

        void requestPunchTheClockJson();

        void requestEedsEnterList();

        void groupLogin();

        void requestDraftLib();

        void getUnAuditNum();

        void requestFindByVerifyPhone();
    }
}
