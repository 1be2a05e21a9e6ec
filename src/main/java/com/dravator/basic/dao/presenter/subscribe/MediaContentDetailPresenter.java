/*
 * Nine request methods each send their params through one logic class, and handleSuccessReply maps
 * the class name back to a view callback. Add and delete pairs share one params type:
 * MediaAddCollectParams for collect, AddPraiseParams for praise, FollowMediaParams for follow.
 * Only the logic class tells which action is sent. Both callbacks return early when mView is null.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaContentDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * Media (we-media) article and video detail: the content detail, its text for listening, collect
 * and praise, following its media account and the related recommendations. Replies are routed
 * by the class name of the Logic that made the request.
 */
public class MediaContentDetailPresenter extends BasePresenter<MediaContentDetailWrapper.View> implements MediaContentDetailWrapper.Presenter {

    public MediaContentDetailPresenter(Context context, MediaContentDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestContentDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        // Uses GetArticlesTxtInfoLogic from the news package, so its reply arrives under that
        // class name.
        request(params, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        // Deleting a collect reuses MediaAddCollectParams; the logic class alone distinguishes
        // delete from add.
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        // Takes the same AddPraiseParams as the add call; only the logic class differs.
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelMedia(FollowMediaParams params) {
        // Unfollows the media account with the same FollowMediaParams used to follow it.
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestRelatedContent(GetRelatedRecomListParams params) {
        // Related recommendations use GetRelatedRecomListParams from module_uar and come back as a
        // NewsContentResult.
        request(params, GetRelatedRecomListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T response, P params) {
        // With no view attached, the reply is dropped.
        if (mView == null) {
            return;
        }
        if (RequestMediaContentDetailLogic.class.getName().equals(action)) {
            // Only getData() of the detail result is passed on, so the view never sees the
            // wrapper's status fields.
            mView.handleContentDetail(((MediaContentDetailResult) response).getData());
        } else if (GetArticlesTxtInfoLogic.class.getName().equals(action)) {
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) response);
        } else if (MediaAddCollectLogic.class.getName().equals(action)) {
            // If the reply is not a NewsCollectBean, the view receives null instead of a
            // ClassCastException being thrown, so it must handle null here.
            mView.handleAddCollect(response instanceof NewsCollectBean ? (NewsCollectBean) response : null);
        } else if (MediaDelCollectLogic.class.getName().equals(action)) {
            mView.handleDelCollect(response instanceof NewsCollectBean ? (NewsCollectBean) response : null);
        } else if (MediaAddPraiseLogic.class.getName().equals(action)) {
            // Praise replies are handled the same way with NewsPraiseBean: the view gets null when
            // the type differs.
            mView.handleAddPraise(response instanceof NewsPraiseBean ? (NewsPraiseBean) response : null);
        } else if (MediaDelPraiseLogic.class.getName().equals(action)) {
            mView.handleDelPraise(response instanceof NewsPraiseBean ? (NewsPraiseBean) response : null);
        } else if (FollowMediaLogic.class.getName().equals(action)) {
            // Follow and unfollow are cast directly to CommonResponse, with no instanceof check.
            mView.handleFollowMedia((CommonResponse) response);
        } else if (DelFollowMediaLogic.class.getName().equals(action)) {
            mView.handleDelMedia((CommonResponse) response);
        } else if (GetRelatedRecomListLogic.class.getName().equals(action)) {
            // This is the last branch; any other logic name is ignored.
            mView.handleRelatedContent((NewsContentResult) response);
        }
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        // Errors are forwarded with their logic class name as the action, or dropped when mView is
        // null.
        if (mView != null) {
            mView.handleError(success, action, code, msg);
        }
    }
}
