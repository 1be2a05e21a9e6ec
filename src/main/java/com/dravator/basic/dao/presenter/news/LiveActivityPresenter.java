/*
 * Connects a live-broadcast screen to its server calls and routes each reply to a matching
 * callback on the view. Most methods pass a params object and a logic class to the inherited
 * request method. handleReply takes a reply tagged with its logic class name and splits out
 * failures, and handleSuccessReply then picks the view callback by comparing that name.
 * requestLiveRead and requestSlowLiveRealUrl skip this path: they subscribe to NewsApi directly
 * and deliver on the main thread. The integral, account and recharge-preset queries only fire
 * while a user is logged in.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.logic.allive.LiveGiftListLogic;
import com.dravator.basic.dao.logic.allive.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.allive.SendGiftLogic;
import com.dravator.basic.dao.logic.live.AdDetailLogic;
import com.dravator.basic.dao.logic.live.CancelAdvanceLogic;
import com.dravator.basic.dao.logic.live.DoAdvanceLogic;
import com.dravator.basic.dao.logic.live.LiveActivityListLogic;
import com.dravator.basic.dao.logic.live.LiveAdListLogic;
import com.dravator.basic.dao.logic.live.LiveGiftRewardConfigLogic;
import com.dravator.basic.dao.logic.live.NewsSendGiftLogic;
import com.dravator.basic.dao.logic.live.PraiseCountLogic;
import com.dravator.basic.dao.logic.news.AddLiveCommentLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.news.GetLiveImUserSignLogic;
import com.dravator.basic.dao.logic.news.LiveAddPraiseLogic;
import com.dravator.basic.dao.logic.news.LiveCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestLiveReportListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.live.SlowLiveParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper;

import app.api.NewsApi;

import app.advert.RxLifecycleUtils;

import app.http.HttpClient;

import app.observer.NewsObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import user.UserManager;

/**
 * Keeps no state of its own: the view, mView, and the request helper both come from BasePresenter,
 * so every reply reaches the screen only through mView.
 */
public class LiveActivityPresenter extends BasePresenter<LiveActivityWrapper.View> implements LiveActivityWrapper.Presenter {

    public LiveActivityPresenter(Context context, LiveActivityWrapper.View liveVideoView) {
        super(context, liveVideoView);
    }

    /**
     * addPraise and cancelPraise take the same params type. The logic class alone decides which
     * request runs and which branch of handleSuccessReply, handleAddPraise or handleCancelPraise,
     * receives the reply.
     */
    @Override
    public void addPraise(LiveAddPraiseParams params) {
        request(params, LiveAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(LiveAddPraiseParams params) {
        request(params, LiveCancelPraiseLogic.class);
    }

    @Override
    public void requestAdList(LiveAdListParams params) {
        request(params, LiveAdListLogic.class);
    }

    /**
     * Reuses LiveAdListParams for a single advert. The AdDetailLogic tag is what sends the reply
     * to handleAdDetail instead of handleAdList.
     */
    @Override
    public void requestAdDetail(LiveAdListParams params) {
        request(params, AdDetailLogic.class);
    }

    @Override
    public void requestDoAdvance(DoAdvanceParams params) {
        request(params, DoAdvanceLogic.class);
    }

    @Override
    public void requestCancelAdvance(DoAdvanceParams params) {
        request(params, CancelAdvanceLogic.class);
    }

    /**
     * AddReadCountLogic has no branch in handleSuccessReply, so a successful visit-count reply
     * triggers no view callback.
     */
    @Override
    public void addVisitCount(AddReadCountParams params) {
        request(params, AddReadCountLogic.class);
    }

    @Override
    public void requestActivityResult(LiveActivityParams params) {
        request(params, LiveActivityListLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void addLiveComment(AddLiveCommentParams params) {
        request(params, AddLiveCommentLogic.class);
    }

    @Override
    public void requestLiveReportList(LiveReportParams liveReportParams) {
        request(liveReportParams, RequestLiveReportListLogic.class);

    }

    /**
     * Uses NewsSendGiftLogic. Its success branch and the SendGiftLogic branch both end in
     * handleSendGift, so the view cannot tell the two apart.
     */
    @Override
    public void sendGift(NewsLiveSendGiftParams params) {
        request(params, NewsSendGiftLogic.class);
    }

    @Override
    public void getGiftList(GetGiftListParams params) {
        request(params, LiveGiftListLogic.class);
    }

    @Override
    public void getUserSig(LiveUserSignParams params) {
        request(params, GetLiveImUserSignLogic.class);
    }

    @Override
    public void queryGiftRewardConfig(LiveIdParam param) {
        request(param, LiveGiftRewardConfigLogic.class);
    }

    /**
     * When no user is logged in, nothing is requested and the view gets no callback at all,
     * neither success nor error. The same holds for queryMyAccount and getRechargePreset.
     */
    @Override
    public void queryIntegral() {
        if (UserManager.getInstance().isLogin()) {
            request(new PersonalIntegralParams(), PersonalIntegralLogic.class);
        }
    }

    @Override
    public void queryMyAccount() {
        if (UserManager.getInstance().isLogin()) {
            // A fresh RechargePresetParams instance serves as the parameters for the account
            // query, the same type that getRechargePreset sends.
            request(new RechargePresetParams(), QueryMyAccountLogic.class);
        }
    }

    @Override
    public void getRechargePreset() {
        if (UserManager.getInstance().isLogin()) {
            request(new RechargePresetParams(), GetRechargePresetLogic.class);
        }
    }


    /**
     * Forwards unchanged. When handleReply calls this, logicError is true for a reply whose status
     * is not 200 and false for one whose _success flag is false.
     */
    @Override
    public void handleError(boolean logicError, String className, int errorCode, String message) {
        mView.handleError(logicError, className, errorCode, message);

    }

    /**
     * PraiseCountLogic has no branch in handleSuccessReply, so a successful praise-count reply
     * reaches no view callback.
     */
    @Override
    public void requestPraiseCountResult(LivePraiseCountParams params) {
        request(params, PraiseCountLogic.class);
    }

    @Override
    public void requestLiveRead(String liveId) {
        // LiveAddPraiseParams is used here only to carry the live id into the map built by
        // getMapNotNull.
        LiveAddPraiseParams liveAddPraiseParams = new LiveAddPraiseParams();
        liveAddPraiseParams.setLiveId(liveId);
        // The request runs on the io scheduler, and the result is handed to handleLiveWatchNum on
        // the main thread. RxLifecycleUtils.bindView ties the subscription to the view.
        HttpClient.getInstance().createService(NewsApi.class)
                .getLiveReadCount(liveAddPraiseParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new NewsObserver<NewsPropertiesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesBean value) {
                        mView.handleLiveWatchNum(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed read-count request is only logged, and the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Checks the reply in two stages. Examples: _success false with _responseCode 404 gives
     * handleError(false, name, 404, _response). _success true with status 500 gives
     * handleError(true, name, 500, msg). Status 200 goes to handleSuccessReply with the original
     * request.
     */
    public <T extends BaseResponse, P extends Parcelable> void handleReply(String className, T response, P request) {
        if (!response._success) {
            handleError(false, className, response._responseCode, response._response);
            return;
        }
        int status = ((BaseResponse) response).status;
        if (status != 200) {
            handleError(true, className, status, ((BaseResponse) response).msg);
        } else {
            handleSuccessReply(className, response, request);
        }
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T response, P request) {
        // Matches className against each logic class name, first match wins. A name with no branch
        // is dropped without any call. Each cast assumes the logic class produced the matching
        // response type, and a mismatch throws ClassCastException.
        if (RequestNewsDetailLogic.class.getName().equals(className)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (AddLiveCommentLogic.class.getName().equals(className)) {
            mView.handleLiveComment((CommonResponse) response);
        } else if (RequestLiveReportListLogic.class.getName().equals(className)) {
            mView.handleLiveReportList((LiveReportListResult) response);

        } else if (LiveAddPraiseLogic.class.getName().equals(className)) {
            mView.handleAddPraise((NewsPraiseBean) response);

        } else if (LiveCancelPraiseLogic.class.getName().equals(className)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        } else if (CancelAdvanceLogic.class.getName().equals(className)) {//取消预约
            mView.handleCancelAdvance((DoAdvanceResult) response);
        } else if (DoAdvanceLogic.class.getName().equals(className)) {//预约
            mView.handleDoAdvance((DoAdvanceResult) response);
        } else if (TextUtils.equals(className, LiveActivityListLogic.class.getName())) {
            mView.handleActivityResult((LiveActivityBaseResult) response);

        } else if ("com.dravator.basic.dao.logic.allive.LiveGiftListLogic".equalsIgnoreCase(className)) {
            mView.handleGetGiftList((GiftListResponse) response);
        } else if (TextUtils.equals(className, PersonalIntegralLogic.class.getName())) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) response);
        } else if (TextUtils.equals(className, QueryMyAccountLogic.class.getName())) {
            mView.handleMyAccount((QueryMyAccountResponse) response);
        } else if ("com.dravator.basic.dao.logic.allive.SendGiftLogic".equalsIgnoreCase(className)) {//直播直放送礼物
            mView.handleSendGift((SendGiftResponse) response);
        } else if ("com.dravator.basic.dao.logic.allive.GetRechargePresetLogic".equalsIgnoreCase(className)) {
            mView.handleRechargePreset((RechargePresetResponse) response);
        } else if ("com.dravator.basic.dao.logic.news.GetLiveImUserSignLogic".equalsIgnoreCase(className)) {
            mView.handleGetUserSig((NewsLiveUserSigBean) response);
        } else if ("com.dravator.basic.dao.logic.live.NewsSendGiftLogic".equalsIgnoreCase(className)) {//新闻直播送礼物
            mView.handleSendGift((SendGiftResponse) response);
        } else if (TextUtils.equals(className, LiveAdListLogic.class.getName())) {//广告列表接口
            mView.handleAdList((ADListResponse) response);
        } else if (TextUtils.equals(className, AdDetailLogic.class.getName())) {
            mView.handleAdDetail((ADDetailResponse) response);
        } else if (TextUtils.equals(className, LiveGiftRewardConfigLogic.class.getName())) {
            // Only the boolean from canReward reaches the view, not the whole config response.
            mView.showGiftReward(((LiveGiftRewardConfigResponse)response).canReward());
        }
    }

    @Override
    public void requestSlowLiveRealUrl(SlowLiveParam slowLiveParam) {
        // Fetches the real-time preview for a slow live with the same threading and view binding
        // as requestLiveRead. An error is only logged, and handleSlowLiveRealUrl is not called.
        HttpClient.getInstance().createService(NewsApi.class).getRealTimePreview(slowLiveParam.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new NewsObserver<SlowLiveResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SlowLiveResponse value) {
                        mView.handleSlowLiveRealUrl(value);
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
