/*
 * Presenter for the login and account screens that passes each request's outcome to the view in
 * one of two ways. Most methods call the inherited request helper with a logic class, and the
 * reply comes back to handleSuccessReply, which matches the action string against the fully
 * qualified names of those logic classes and casts the result to the matching response type. The
 * other methods call BasicApiService2 or NewsApi directly with RxJava, doing the work on the io
 * scheduler, delivering on the Android main thread and binding to the view's lifecycle.
 * requestEedsEnterList and requestFindByVerifyPhone each zip three network calls and reduce them
 * to a single value for the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.logic.user.O2OIsAdminLogic;
import com.dravator.basic.dao.logic.user.O2oTokenLogic;
import com.dravator.basic.dao.logic.user.O2oUserInfoLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.logic.user.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.user.ReporterUploadLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.ThirdLoginLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.CheckOprPermResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.PhoneListResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.TokenInfoBean;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.response.user.VerifyPhoneParam;
import com.dravator.basic.dao.model.response.user.VerifyPhoneResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

import app.api.BasicApiService2;
import app.api.NewsApi;

import app.config.ServiceUrls;

import app.advert.AppFlags;
import app.advert.RxLifecycleUtils;

import app.http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import user.UserManager;

import app.download.SpUtils;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own; context and mView come from BasePresenter, so every callback here
 * targets the view given to the constructor.
 */
public class LoginPresenter extends BasePresenter<LoginWrapper.View> implements
        LoginWrapper.Presenter {

    public LoginPresenter(Context context, LoginWrapper.View rootView) {
        super(context, rootView);
    }

    @Override
    public void loginByPhone(LoginParams loginParams) {
        // The reply reaches handleSuccessReply under LoginLogic's name and is cast to LoginResult
        // there.
        request(loginParams, LoginLogic.class);
    }

    @Override
    public void loginByCode(LoginByCodeParams loginByCodeParams) {
        // Shares the phone-login branch in handleSuccessReply, so both login paths end in
        // handleLoginResult with a LoginResult.
        request(loginByCodeParams, LoginByCodeLogic.class);
    }

    @Override
    public void loginByThirdParty(ThirdLoginParams thirdLoginParams) {
        // The reply is cast to ThirdLoginResult and sent to handleThirdLoginResult.
        request(thirdLoginParams, ThirdLoginLogic.class);
    }

    @Override
    public void getUserInfoDetail(UserInfoParams userInfoParams) {
        // The params object comes back with the reply so that handleSuccessReply can copy its us
        // value onto the returned UserInfoBean.
        request(userInfoParams, UserInfoLogic.class);
    }

    @Override
    public void getPersonalIntegral(PersonalIntegralParams personalIntegralParams) {
        // Channel Z ignores the passed params and skips the logic class entirely, so its result
        // arrives through handlePersonalIntegralHZ rather than handlePersonalIntegral.
        if (AppFlags.isChannelZ()) {
            getPersonalIntegralHZ();
        } else {
            request(personalIntegralParams, PersonalIntegralLogic.class);
        }
    }

    /**
     * Fetches the score from the URL held in ServiceUrls; the view gets a callback whether the
     * call succeeds or fails.
     */
    private void getPersonalIntegralHZ() {
        HttpClient.getInstance().createService(NewsApi.class).addIntegralHz(ServiceUrls.INSTANCE.getUserScoreUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<BaseResponse3<AddIntegralHZResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse3<AddIntegralHZResponse> addIntegralHZResponse) {
                        mView.handlePersonalIntegralHZ(addIntegralHZResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Null tells the view the request failed, so handlePersonalIntegralHZ must
                        // accept null.
                        mView.handlePersonalIntegralHZ(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadReporterLocation(String latitude, String longitude) {
        ReporterUploadParams reporterUploadParams = new ReporterUploadParams();
        reporterUploadParams.setLatitude(latitude);
        reporterUploadParams.setLongitude(longitude);
        // The device token is this device's push client id, sent along with the coordinates.
        reporterUploadParams.setDeviceToken(PushManager.getInstance().getClientid(context));
        // The token is attached only when the stored user has token info; otherwise the upload is
        // sent without one.
        TokenInfoBean userTokenInfo = UserManager.getInstance().getUserInfo().getTokenInfo();
        if (userTokenInfo != null) {
            reporterUploadParams.setToken(userTokenInfo.getToken());
        }
        // ReporterUploadLogic has no branch in handleSuccessReply, so a successful upload produces
        // no view callback.
        request(reporterUploadParams, ReporterUploadLogic.class);
    }

    @Override
    public void queryMyAccount(MyAccountParams myAccountParams) {
        request(myAccountParams, QueryMyAccountLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams sendCodeParams) {
        request(sendCodeParams, SendCodeLogic.class);
    }

    @Override
    public void getO2oToken(O2OBaseParams baseParams) {
        // Its O2oTokenResponse is the input type that getO2oUserInfo and isO2oAdmin take.
        request(baseParams, O2oTokenLogic.class);
    }

    @Override
    public void getO2oUserInfo(O2oTokenResponse response) {
        // The token response itself is the request parameter; the reply comes back as
        // O2OObjResponse.
        request(response, O2oUserInfoLogic.class);
    }


    @Override
    public void isO2oAdmin(O2oTokenResponse response) {
        // The reply is cast to O2OIsAdminResponse in handleSuccessReply.
        request(response, O2OIsAdminLogic.class);
    }


    @Override
    public void getUnAuditNum() {
        // The lessee id comes from getCloudMap. onError is empty, so the view gets no callback
        // when this call fails.
        HttpClient.getInstance().createService(BasicApiService2.class).getUnAuditNum(getCloudMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<NumResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NumResponse response) {
                        mView.handleUnAuditNum(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSignInActivity(O2oTokenResponse response) {
        // Sends the token from the O2O token response; as with getUnAuditNum, a failure produces
        // no view callback.
        HttpClient.getInstance().createService(BasicApiService2.class).getSignInActivity("https://sign.example/signapi/sign/getFirstSign",
                response.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<SignInActivityResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignInActivityResponse response) {
                        mView.handleSignInActivity(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Observes on io rather than the main thread because it only feeds the zip in
     * requestEedsEnterList, whose combiner then runs off the main thread.
     */
    private Observable<PhoneListResponse> getPhoneObservable() {
        return HttpClient.getInstance().createService(BasicApiService2.class).getPhoneList("https://portal.example/dataBrain/pcc/phone/userPhone.json")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindView(mView));
    }

    private Observable<Map<String,String>> getReporterObservable(){
        // Channel W returns an empty map at once. This still gives zip its one required item, and
        // the empty map makes the combiner skip the reporter entries.
        if (AppFlags.isChannelW()){
            // W频道没有记者任务
            return Observable.just(new HashMap<>());
        }

        return HttpClient.getInstance().createService(BasicApiService2.class).getBaseUrlMap("https://portal.example/json/reporter/reporter.json")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindView(mView));
    }

    /**
     * A map keyed by phone number; a key matching the user's phone grants the manuscript-review
     * entry.
     */
    private Observable<Map<String, String>> getRbacUserObservable(){
        return HttpClient.getInstance().createService(BasicApiService2.class).getBaseUrlMap("https://portal.example/json/rbacuser/user.json")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindView(mView));
    }

    @Override
    public void requestEedsEnterList() {
        String phoneNo = UserManager.getInstance().getUserInfo().getPhone();
        // There are three guards: logged in, a non-empty phone, and one of the listed channel or
        // build flags. If any guard fails, the view gets no callback at all, not even an empty
        // list.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        // 手机号为空不查任务
        if (TextUtils.isEmpty(phoneNo)) {
            return;
        }
        // 仅指定渠道和环境查询
        if (!AppFlags.isChannelF() && !AppFlags.isPartnerBuild() && !AppFlags.isBetaBuild()
                && !AppFlags.isTrialBuild()) {
            return;
        }

        // zip waits for one item from each source. If any source errors, the whole zip errors and
        // the view receives null. The order of the adds sets the display order: reporter task and
        // connection, then manuscript review, then collaboration. Example: a phone found in the
        // reporter map and the phone list but not the rbac map yields three items, the two
        // reporter entries followed by the collaborative entry.
        Observable.zip(getReporterObservable(), getPhoneObservable(), getRbacUserObservable(), (reporterTaskMap,
                phoneListResponse, map) -> {
            List<MeItemBean> meItemBeans = new ArrayList<>();

            // 如果有记者任务
            if (reporterTaskMap != null && !reporterTaskMap.isEmpty()) {
                // Only the presence of the key is checked; the map's values are never read.
                if (reporterTaskMap.containsKey(phoneNo)) {
                    // 显示记者任务
                    meItemBeans.add(new MeItemBean(R.drawable.me_live_task, context.getString(R.string.me_live_task)));
                    // 显示连线功能
                    meItemBeans.add(new MeItemBean(R.drawable.me_reporter_connection, context.getString(R.string.me_reporter_connection)));
                }
            }

            if (map != null && !map.isEmpty()) {
                if (map.containsKey(phoneNo)) {
                    // 显示文稿审核权限
                    meItemBeans.add(new MeItemBean(R.drawable.me_manuscript_check, context.getString(R.string.me_manuscript_check)));
                }
            }

            // 如果有协同权限
            if (phoneListResponse != null) {
                List<String> realPhonelist = phoneListResponse.getPhoneList();
                if (realPhonelist != null && !realPhonelist.isEmpty()) {
                    // Requires an exact string match of the phone number within the list.
                    if (realPhonelist.contains(phoneNo)) {
                        // 显示协同权限
                        meItemBeans.add(new MeItemBean(R.drawable.ic_me_collaborative, context.getString(R.string.me_collaborative)));
                    }
                }
            }
            // The list may be empty. The view receives an empty list when nothing matched, and
            // null only on error.
            return meItemBeans;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<List<MeItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MeItemBean> meItemBeans) {
                        mView.handleEedsEnterList(meItemBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleEedsEnterList(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shares its base URL with the two permission checks below; each observes on io because it
     * only feeds the zip in requestFindByVerifyPhone.
     */
    private Observable<VerifyPhoneResponse> getVerifyByPhoneObservable(HashMap<String, String> paramMap) {
        return HttpClient.getInstance().createService(BasicApiService2.class).findByVerifyPhone("https://perm-api.example/", paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindView(mView));

    }

    private Observable<CheckOprPermResponse> getCheckOprPermObservable(HashMap<String, String> paramMap) {
        return HttpClient.getInstance().createService(BasicApiService2.class).checkThirdOprPerm("https://perm-api.example/", paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindView(mView));
    }

    private Observable<CheckOprPermResponse> getCheckOprPrem2Observable(HashMap<String, String> paramMap) {
        return HttpClient.getInstance().createService(BasicApiService2.class).checkOprPerm("https://perm-api.example/", paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindView(mView));
    }

    @Override
    public void requestFindByVerifyPhone() {
        VerifyPhoneParam verifyPhoneParam = new VerifyPhoneParam();
        // The phone comes from the stored user; the same param object supplies the map for all
        // three calls.
        verifyPhoneParam.setPhone(UserManager.getInstance().getUserInfo().getPhone());
        verifyPhoneParam.setAppId("");

        // The result is true if either permission check reports canVerify equal to 1, with the
        // third-party check tested first. Otherwise it is the verify-phone response's verified
        // flag, and false when that response or its data is null. Example: a third-party canVerify
        // of 0 and a second canVerify of 1 gives true without reading the verify response. If any
        // call fails, the zip errors and the view gets no callback.
        Observable.zip(getVerifyByPhoneObservable(verifyPhoneParam.getMap()),
                getCheckOprPermObservable(verifyPhoneParam.getMap()),
                getCheckOprPrem2Observable(verifyPhoneParam.getMap()),
                (verifyPhoneResponse, returnUploadPermResponse, uploadPermResponse) -> {

                    if (returnUploadPermResponse != null) {
                        if (returnUploadPermResponse.getData() != null) {
                            if (returnUploadPermResponse.getData().getCanVerify() == 1) {
                                return true;
                            }
                        }
                    }

                    if (uploadPermResponse != null) {
                        if (uploadPermResponse.getData() != null) {
                            if (uploadPermResponse.getData().getCanVerify() == 1) {
                                return true;
                            }
                        }
                    }

                    if (verifyPhoneResponse != null) {
                        return verifyPhoneResponse.getData() != null && verifyPhoneResponse.getData().getVerifyed();
                    }

                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.handleFindByVerifyPhone(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the lessee id stored in shared preferences under KEY_CLOUD_EDIT_LESSEE_ID, and falls
     * back to the theme instance's lessee id when that value is null or empty. Returns the base
     * param map with lesseeId added.
     */
    private HashMap<String, String> getCloudMap() {
        BaseParam baseParam = new BaseParam();
        String userId = SpUtils.getString(context, "KEY_CLOUD_EDIT_LESSEE_ID");
        if (TextUtils.isEmpty(userId)) {
            userId = AppThemeInstance.getInstance().getLesseeId();
        }
        HashMap<String, String> map = baseParam.getMap();
        map.put("lesseeId", userId);
        return map;
    }

    @Override
    public void requestDraftLib() {
        // Sends the same lessee map as getUnAuditNum; on failure the view receives null.
        HttpClient.getInstance().createService(BasicApiService2.class).getDraftLibCurrentUser(getCloudMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<UserDeptResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserDeptResult userDeptResult) {
                        mView.handleDraftLib(userDeptResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleDraftLib(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestPunchTheClockJson() {
        // Reads a permission JSON file; a failure passes null to handlePunchTheClock.
        HttpClient.getInstance().createService(BasicApiService2.class).getCanPunchTheClock("https://portal.example/json/data/operation/permission.json")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<CanPunchTheClockResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CanPunchTheClockResponse canPunchTheClockResponse) {
                        mView.handlePunchTheClock(canPunchTheClockResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.handlePunchTheClock(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void groupLogin() {
        BaseParam baseParam = new BaseParam();
        HashMap<String, String> paramMap = baseParam.getMap();
        paramMap.put("usersign", UserManager.getInstance().getUserInfo().getUs());
        // The base map supplies userId and appId; they are copied under the keys userID and AppID,
        // so the request carries both spellings. If the base map lacks either key, the copy is
        // null.
        paramMap.put("userID", paramMap.get("userId"));
        paramMap.put("AppID", paramMap.get("appId"));
        HttpClient.getInstance().createService(BasicApiService2.class).groupLoginByPhone(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<PriraLorBaseResponse<GroupLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PriraLorBaseResponse<GroupLoginBean> response) {
                        // A non-success reply shows the server message as a short toast instead of
                        // calling the view. A null reply or a network error produces neither a
                        // toast nor a view call.
                        if (response != null) {
                            if (response.isSuccess()) {
                                mView.handleGroupLogin(response.getData());
                            } else {
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void handleError(boolean isSwipeRefresh, String action, int code, String msg) {
        // Forwards every failure from the request helper unchanged, tagged with the same action
        // string.
        mView.handleError(isSwipeRefresh, action, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T result, P params) {
        if (TextUtils.equals(LoginLogic.class.getName(), action) || TextUtils.equals(LoginByCodeLogic.class.getName(), action)) {
            mView.handleLoginResult((LoginResult) result);
        } else if (TextUtils.equals(ThirdLoginLogic.class.getName(), action)) {
            mView.handleThirdLoginResult((ThirdLoginResult) result);
        } else if (TextUtils.equals(UserInfoLogic.class.getName(), action)) {
            UserInfoParams userInfoParams = (UserInfoParams) params;
            UserInfoBean info = (UserInfoBean) result;
            // The us value is copied only when both the bean and the params are non-null, but the
            // view still receives the bean, which may be null.
            if (null != info && null != userInfoParams) {
                info.setUs(userInfoParams.getUs());
            }
            mView.handleUserInfo(info);
        } else if (TextUtils.equals(action, PersonalIntegralLogic.class.getName())) {
            PersonalIntegralResponse personalIntegralResponse = (PersonalIntegralResponse) result;
            mView.handlePersonalIntegral(personalIntegralResponse);
        } else if (QueryMyAccountLogic.class.getName().equalsIgnoreCase(action)) {
            mView.handleQueryMyAccount((MyAccountResponse) result);
        } else if (SendCodeLogic.class.getName().equals(action)) {
            mView.handleSendCodeResult((CommonResponse) result);
        } else if (O2oTokenLogic.class.getName().equals(action)) {
            mView.handleO2oToken((O2oTokenResponse) result);
        } else if (O2oUserInfoLogic.class.getName().equals(action)) {
            mView.handleO2oUserInfo((O2OObjResponse) result);
        } else if (O2OIsAdminLogic.class.getName().equals(action)) {
            mView.handleIsO2OAdmin((O2OIsAdminResponse) result);
        }
    }

    @Override
    public void requestSiteInfo() {

    }

}
