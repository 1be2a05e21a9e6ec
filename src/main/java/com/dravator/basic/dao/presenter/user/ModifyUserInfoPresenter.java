/*
 * Presenter for the profile-editing screen. Profile changes, avatar upload, code sending and
 * logout each go through the inherited request helper, and their replies return to
 * handleSuccessReply, which matches the action against each logic class name and passes the cast
 * result to the view. A successful logout first starts cancelReporterLocation, which on channel F
 * posts the push client id, the last known coordinates and the user's token to cancel the reporter
 * location, and only then tells the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.igexin.sdk.PushManager;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.location.LocationManager2;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.logic.user.ModifyUserInfoLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.UploadHeadImgLogic;
import com.dravator.basic.dao.model.params.user.LoginOutParams;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.TokenInfoBean;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;

import app.api.BasicApiService2;

import app.advert.AppFlags;

import app.http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import user.UserManager;

public class ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoWrapper.View> implements ModifyUserInfoWrapper.Presenter {

    public ModifyUserInfoPresenter(Context context, ModifyUserInfoWrapper.View rootView) {
        super(context, rootView);
    }

    @Override
    public void modifyUserInfo(ModifyUserInfoParams params) {
        request(params, ModifyUserInfoLogic.class);
    }

    @Override
    public void requestLoginOut() {
        LoginOutParams loginOutParams = new LoginOutParams();
        // Logout takes no input, so the params object is sent with nothing set on it.
        request(loginOutParams, LoginOutLogic.class);
    }

    @Override
    public void uploadHeadImg(UploadHeadImgParams params) {
        request(params, UploadHeadImgLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams sendCodeParams) {
        request(sendCodeParams, SendCodeLogic.class);
    }

    /**
     * Not bound to the view's lifecycle, so the cancel request is not tied to the view; its reply
     * and errors are never passed to the view.
     */
    private void cancelReporterLocation() {
        ReporterUploadParams reporterUploadParams = new ReporterUploadParams();
        reporterUploadParams.setDeviceToken(PushManager.getInstance().getClientid(context));
        // Coordinates come from LocationManager2 and are turned into strings with String.valueOf.
        reporterUploadParams.setLatitude(String.valueOf(LocationManager2.getInstance().getLatitude()));
        reporterUploadParams.setLongitude(String.valueOf(LocationManager2.getInstance().getLongitude()));
        // The token is read from UserManager here, before the view handles the logout result.
        TokenInfoBean userTokenInfo = UserManager.getInstance().getUserInfo().getTokenInfo();
        if (userTokenInfo != null) {
            reporterUploadParams.setToken(userTokenInfo.getToken());
        }
        // The params are built on every call, but the request is sent only on channel F.
        if (AppFlags.isChannelF()) {
            HttpClient.getInstance().createService(BasicApiService2.class).cancelLocation(reporterUploadParams.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .subscribe(new Observer<CommonResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {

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
    }

    @Override
    public void handleError(boolean isSwipeRefresh, String action, int code, String msg) {
        mView.handleError(isSwipeRefresh, action, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T result, P params) {
        if (ModifyUserInfoLogic.class.getName().equals(action)) {
            ModifyUserInfoParams modifyUserInfoParams = (ModifyUserInfoParams) params;
            // Passes the original params back with the result, so the view knows which fields were
            // sent.
            mView.handleModifyUserInfoResult((CommonResponse) result, modifyUserInfoParams);
        } else if (UploadHeadImgLogic.class.getName().equals(action)) {
            mView.handleUploadHeadImgResult((UploadHeadImgResult) result);
        } else if (SendCodeLogic.class.getName().equals(action)) {
            mView.handleSendCodeResult((CommonResponse) result);
        } else if (LoginOutLogic.class.getName().equals(action)) {
            // Starts the asynchronous cancel before the view hears of the logout; the view
            // callback does not wait for the cancel to finish.
            cancelReporterLocation();
            mView.handleLoginOutResult((CommonResponse) result);
        }
    }
}
