/*
 * Drives the short-video and fly-card pages. Each public request method hands its params to
 * BasePresenter.request together with a Logic class. Each successful reply comes back through
 * handleSuccessReply, which picks the view callback by comparing the action with those class
 * names. Where the view needs to know which item a reply belongs to, the handler also passes
 * values read from the request params, such as content ids. Praise and cancel write their state
 * into PraiseStore, keyed by NEWS_KEY or MEDIA_KEY and the item id.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestOtherSiteInfoLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestRecommendVideoListLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommendVideoListParam;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaContentDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;

import app.repository.PraiseStore;

/**
 * Lists, details, collect, praise and follow for the vertical short-video and fly-card pages.
 * Replies are routed by action, the class name of the Logic that made the request. A successful
 * praise or cancel is recorded in PraiseStore before the view hears of it, so the next tap reads
 * the new state.
 */
public class NewsShortVideoFragmentPresenter extends BasePresenter<NewsShortVideoFragmentWrapper.View>
        implements NewsShortVideoFragmentWrapper.Presenter {

    public NewsShortVideoFragmentPresenter(Context context, NewsShortVideoFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T response, P params) {
        // Four list requests share one view callback, so the view gets a NewsContentResult without
        // being told which of them produced it. An action that matches no branch is dropped
        // silently.
        if (RequestNewsListResultLogic.class.getName().equals(action)
                || RequestStyleCardContentsLogic.class.getName().equals(action)
                || RequestRecommendVideoListLogic.class.getName().equals(action)
                || RequestPraiseVideoListResultLogic.class.getName().equals(action)) {
            mView.handleNewsListResult((NewsContentResult) response);
        } else if (RequestOtherSiteInfoLogic.class.getName().equals(action)) {
            // The getOtherSite() value from the request params goes along with the response, so
            // the view can tell replies for different requests apart.
            mView.handleOtherSiteInfo((OtherSiteResult) response, ((OtherSiteParams) params).getOtherSite());
        } else if (RequestNewsDetailLogic.class.getName().equals(action)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (RequestMediaContentDetailLogic.class.getName().equals(action)) {
            // Only the response's data payload reaches the view.
            mView.handleMediaDetail(((MediaContentDetailResult) response).getData());
        } else if (AddCollectLogic.class.getName().equals(action)) {
            // The ids from the params go with the response so the view knows which item changed:
            // add carries one content id, and cancel carries the getContentIds() value.
            mView.handleAddCollect((NewsCollectBean) response, ((AddCollectParams) params).getContentId());
        } else if (CancelCollectLogic.class.getName().equals(action)) {
            mView.handleCancelCollect((NewsCollectBean) response, ((CancelCollectParams) params).getContentIds());
        } else if (MediaAddCollectLogic.class.getName().equals(action)) {
            mView.handleMediaAddCollect((CommonResponse) response, ((MediaAddCollectParams) params).getContentId());
        } else if (MediaDelCollectLogic.class.getName().equals(action)) {
            // The delete path also reads its id through MediaAddCollectParams, which is the params
            // type that mediaDelCollect accepts.
            mView.handleMediaDelCollect((CommonResponse) response, ((MediaAddCollectParams) params).getContentId());
        } else if (NewsAddPraiseLogic.class.getName().equals(action)) {
            NewsAddPraiseParams praiseParams = (NewsAddPraiseParams) params;
            // State is written before the view callback, so anything that reads PraiseStore inside
            // that callback already sees the 1 stored for this id. A cancel writes 0 in the same
            // way.
            PraiseStore.getInstance().setState(PraiseStore.NEWS_KEY, praiseParams.getId(), 1);
            mView.handleAddPraise((NewsPraiseBean) response, praiseParams);
        } else if (NewsCancelPraiseLogic.class.getName().equals(action)) {
            NewsAddPraiseParams praiseParams = (NewsAddPraiseParams) params;
            PraiseStore.getInstance().setState(PraiseStore.NEWS_KEY, praiseParams.getId(), 0);
            mView.handleCancelPraise((NewsPraiseBean) response, praiseParams);
        } else if (MediaAddPraiseLogic.class.getName().equals(action)) {
            // Media praise uses MEDIA_KEY and the content id from AddPraiseParams, which keeps it
            // apart from news praise state under NEWS_KEY.
            PraiseStore.getInstance().setState(PraiseStore.MEDIA_KEY, ((AddPraiseParams) params).getContentId(), 1);
            // Any response that is not a NewsPraiseBean reaches the view as null, so the view's
            // handler has to accept null.
            mView.handleMediaAddPraise(response instanceof NewsPraiseBean ? (NewsPraiseBean) response : null);
        } else if (MediaDelPraiseLogic.class.getName().equals(action)) {
            PraiseStore.getInstance().setState(PraiseStore.MEDIA_KEY, ((AddPraiseParams) params).getContentId(), 0);
            mView.handleMediaDelPraise(response instanceof NewsPraiseBean ? (NewsPraiseBean) response : null);
        } else if (FollowMediaLogic.class.getName().equals(action)) {
            // The whole FollowMediaParams object goes to the view together with the response.
            mView.handleFollowMedia((CommonResponse) response, (FollowMediaParams) params);
        }
    }

    @Override
    public void requestNewsListResult(NewsContentListParams params) {
        // Each request method only pairs its params with a Logic class. That class's name is the
        // action matched in handleSuccessReply, so a new request also needs a branch there.
        request(params, RequestNewsListResultLogic.class);
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(params, RequestStyleCardContentsLogic.class);
    }

    @Override
    public void requestRecommendVideoList(RecommendVideoListParam params) {
        request(params, RequestRecommendVideoListLogic.class);
    }

    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams params) {
        request(params, RequestPraiseVideoListResultLogic.class);
    }

    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        request(params, RequestOtherSiteInfoLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams params) {
        request(params, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        // Cancel reuses NewsAddPraiseParams, and handleSuccessReply reads the same getId() to
        // write state 0.
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        // This takes the same AddPraiseParams as mediaAddPraise; its content id is what
        // PraiseStore records as 0.
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // Follow replies make no PraiseStore update; only the view is told.
        request(params, FollowMediaLogic.class);
    }
}
