/*
 * Connects channel screens to a presenter that fetches a channel's content from several sources.
 * These cover content lists, banners, style cards, EPG-merged lists, channels by code, channel
 * info, live programs, labels and a leader card. The four requestNewsData overloads add boolean
 * flags that choose which extra parts are fetched along with the page. Results come back only
 * through the View callbacks. The follow callbacks receive the FollowMediaParams together with the
 * response, so a view can match a result to its item.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the channel news lists. The screens implementing the view each show part of a
 * channel (list, banner, style card, sub channels ...), so every callback has an empty default.
 */
public interface NewsFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        default void handleNewsListResult(NewsContentResult result) {
        }

        default void handleBannerResult(NewsContentResult result) {
        }

        default void handleStyleCardContents(NewsContentResult result) {
        }

        /**
         * This callback takes only an id string, unlike the other callbacks, which take responses.
         */
        default void updateStyleCardData(String id) {
        }

        default void handleMergeEPGNewsListResult(NewsContentResult result) {
        }

        default void handleChannelListByCode(ChannelListResult result) {
        }

        default void handleChannelInfo(ChannelInfoResponse response) {
        }

        default void handleNewsLiveProgramList(NewsLiveProgramResponse result) {
        }

        default void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        }

        /**
         * The params come back with the response, which lets a view find the item the result
         * belongs to. The presenter here has no follow method.
         */
        default void handleAddFollowSubscribe(CommonResponse commonBaseResult, FollowMediaParams followMediaParams) {
        }

        default void handleCancelFollowSubscribe(CommonResponse commonBaseResult, FollowMediaParams followMediaParams) {
        }
    }

    interface Presenter extends IBasePresenter {
        /**
         * The shortest overload takes only the channel and page. Which optional parts it fetches
         * is up to the implementation, not the caller.
         */
        void requestNewsData(ChannelBean channelData, int pageNum);

        void requestNewsData(ChannelBean channelData, int pageNum, boolean isFirstLoad);

        /**
         * These flags choose whether the banner, style card and sticky news are requested along
         * with the page.
         */
        void requestNewsData(boolean isRequestBanner, boolean isRequestStyleCard, boolean isRequestStickyNews, ChannelBean channelData, int pageNum);

        /**
         * This overload adds a fourth flag for the content list itself, so a call can ask for the
         * extra parts without the list.
         */
        void requestNewsData(boolean isRequestBanner, boolean isRequestStyleCard, boolean isRequestStickyNews, boolean isContentList, ChannelBean channelData, int pageNum);

        void requestChannelListByCode(ChannelListParams channelListParams);

        void requestChannelInfo(ChannelInfoParams channelInfoParams);

        void requestNewsListResult(NewsContentListParams newsContentListParams);

        void requestNewsBySiteCode(GetNewsBySiteCodeParams getNewsBySiteCodeParams);

        void requestChannelAllContents(GetChannelAllContentsParams getChannelAllContentsParams);

        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);

        void requestLiveProgram(NewsLiveProgramParams params);

        void requestStyleCardContents(StyleCardContentsParams params);

        /**
         * Besides the EPG params, this request takes a NewsContentResult from the caller. The
         * caller must therefore already hold a list when it calls this.
         */
        void requestEPG(EPGParams2 epgParams, NewsContentResult newsList);

        void requestNewsByLabel(LabelNewsParams params);

        /**
         * This request takes no parameters, so the caller chooses nothing about which leader card
         * is loaded.
         */
        void requestLeaderCardData();
    }
}
