/*
 * Contract for a live broadcast screen, split into a View that only receives results and a
 * Presenter that only starts requests. The requests cover praise, advance, ads, visit and praise
 * counts, comments, report lists, gifts, account queries, user signatures and slow-live URLs. Most
 * of these requests have a handle callback that takes their response type. Several presenter calls
 * take no parameters or only a bare id string, so the caller chooses nothing further for those
 * queries through this contract.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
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
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult result);

        void handleLiveComment(CommonResponse result);

        void handleLiveReportList(LiveReportListResult result);

        void handleAddPraise(NewsPraiseBean result);

        void handleCancelPraise(NewsPraiseBean result);

        void handleDoAdvance(DoAdvanceResult result);

        void handleCancelAdvance(DoAdvanceResult result);

        void handleActivityResult(LiveActivityBaseResult result);

        void handleGetGiftList(GiftListResponse result);

        void handlePersonalIntegral(PersonalIntegralResponse result);

        void handleMyAccount(QueryMyAccountResponse result);

        void handleSendGift(SendGiftResponse result);

        void handleRechargePreset(RechargePresetResponse result);

        void handleGetUserSig(NewsLiveUserSigBean result);

        void handleAdList(ADListResponse result);

        void handleAdDetail(ADDetailResponse result);

        /**
         * This callback receives a boolean rather than a response object. Whatever decides whether
         * a gift reward is allowed has already happened before the view is called.
         */
        void showGiftReward(boolean canReward);

        /**
         * Watch counts arrive as a NewsPropertiesBean rather than a live-specific type.
         */
        void handleLiveWatchNum(NewsPropertiesBean result);

        void handleSlowLiveRealUrl(SlowLiveResponse result);
    }

    interface Presenter extends IBasePresenter {
        void addPraise(LiveAddPraiseParams params);

        /**
         * Cancel shares LiveAddPraiseParams with addPraise, but the two results are split between
         * handleAddPraise and handleCancelPraise.
         */
        void cancelPraise(LiveAddPraiseParams params);

        void requestAdList(LiveAdListParams params);

        /**
         * The detail request reuses LiveAdListParams, the same type as the ad list request, and is
         * answered through handleAdDetail with an ADDetailResponse.
         */
        void requestAdDetail(LiveAdListParams params);

        void requestDoAdvance(DoAdvanceParams params);

        /**
         * Both advance calls take DoAdvanceParams and return a DoAdvanceResult, each through its
         * own callback, so a view can tell a cancel from a new advance.
         */
        void requestCancelAdvance(DoAdvanceParams params);

        /**
         * No View callback in this contract takes the result of a visit count.
         */
        void addVisitCount(AddReadCountParams params);

        void requestActivityResult(LiveActivityParams params);

        void requestNewsDetailResult(NewsDetailParams params);

        /**
         * Comment results come back only as a bare CommonResponse to handleLiveComment, with no
         * typed body.
         */
        void addLiveComment(AddLiveCommentParams params);

        void requestLiveReportList(LiveReportParams liveReportParams);

        void sendGift(NewsLiveSendGiftParams params);

        void getGiftList(GetGiftListParams params);

        void getUserSig(LiveUserSignParams params);

        void queryGiftRewardConfig(LiveIdParam param);

        /**
         * This query and the two below take no parameters at all.
         */
        void queryIntegral();

        void queryMyAccount();

        void getRechargePreset();

        /**
         * No View callback in this contract names praise counts, so the contract does not say
         * where this result goes.
         */
        void requestPraiseCountResult(LivePraiseCountParams params);

        /**
         * This request takes the live id as a plain string instead of a params object, unlike most
         * requests here.
         */
        void requestLiveRead(String liveId);

        /**
         * The result reaches handleSlowLiveRealUrl as a SlowLiveResponse.
         */
        void requestSlowLiveRealUrl(SlowLiveParam slowLiveParam);
    }
}
