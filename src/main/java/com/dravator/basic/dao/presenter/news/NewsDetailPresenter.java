/*
 * Drives a news detail view. Each request method pairs a parameter object with a logic class and
 * hands both to the inherited request method. handleSuccessReply later matches the action string
 * against those same class names, casts the response and calls the matching view handler. A
 * request and its reply are linked only by that class name, so adding a request means adding a
 * branch there as well. Errors go to the view unchanged. requestHtml stands apart from this flow
 * and fetches a page on its own thread.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.module_uar.bean.response.UarBaseResponse;

import app.http2.JsonUtils;

import html.HtmlRequest;

public class NewsDetailPresenter extends BasePresenter<DetailWrapper.View> implements DetailWrapper.Presenter {

    private int mContentType;

    public NewsDetailPresenter(Context context, DetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    /**
     * The action is the fully qualified name of the logic class that served the request. Each
     * branch casts the response to the type that logic is expected to produce, and a mismatch
     * throws ClassCastException. An action that matches no branch is ignored.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T response, P requestParams) {
        if (RequestNewsDetailLogic.class.getName().equals(action)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (AddCollectLogic.class.getName().equals(action)) {
            mView.handleAddCollect((NewsCollectBean) response);
        } else if (CancelCollectLogic.class.getName().equals(action)) {
            mView.handleCancelCollect((NewsCollectBean) response);
        } else if (GetRelatedRecomListLogic.class.getName().equals(action)) {
            mView.handleRelatedContent((NewsContentResult) response);
        } else if (NewsAddPraiseLogic.class.getName().equals(action)) {
            NewsPraiseBean newsPraiseBean = (NewsPraiseBean) response;
            mView.handleAddPraise(newsPraiseBean);
        } else if (NewsCancelPraiseLogic.class.getName().equals(action)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        } else if (FollowMediaLogic.class.getName().equals(action)) {
            mView.handleFollowMedia((CommonResponse) response);
        } else if (DelFollowMediaLogic.class.getName().equals(action)) {
            mView.handleDelMedia((CommonResponse) response);
        }
    }

    @Override
    public void setContentType(int contentType) {
        mContentType = contentType;
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams newsDetailParams) {
        request(newsDetailParams, RequestNewsDetailLogic.class);
    }

    /**
     * The related list is requested only when
     * BaseApplication.instance().isContains("TCAudienceActivity") returns false. Otherwise no
     * request is made, and handleRelatedContent is not called.
     */
    @Override
    public void requestRelatedContent(GetRelatedRecomListParams getRelatedRecomListParams) {
        if (!BaseApplication.instance().isContains("TCAudienceActivity")) {
            request(getRelatedRecomListParams, GetRelatedRecomListLogic.class);
        }
    }

    @Override
    public void addCollect(AddCollectParams addCollectParams) {
        request(addCollectParams, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams cancelCollectParams) {
        request(cancelCollectParams, CancelCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams newsAddPraiseParams) {
        request(newsAddPraiseParams, NewsAddPraiseLogic.class);
    }

    /**
     * Takes the same NewsAddPraiseParams type as addPraise. Only the logic class differs, and that
     * class routes the reply to handleCancelPraise instead of handleAddPraise.
     */
    @Override
    public void cancelPraise(NewsAddPraiseParams newsAddPraiseParams) {
        request(newsAddPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams followMediaParams) {
        request(followMediaParams, FollowMediaLogic.class);
    }

    /**
     * Reuses FollowMediaParams. DelFollowMediaLogic sends the reply to handleDelMedia rather than
     * handleFollowMedia.
     */
    @Override
    public void requestDelMedia(FollowMediaParams followMediaParams) {
        request(followMediaParams, DelFollowMediaLogic.class);
    }

    /**
     * Starts a new plain Thread, so the synchronous getContent call and the JsonUtils parse into
     * UarBaseResponse run off the caller's thread.
     */
    @Override
    public void requestHtml(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HtmlRequest htmlRequest = new HtmlRequest.Builder().url(url).build();
                UarBaseResponse uarBaseResponse = JsonUtils.fromJson(htmlRequest.getContent(), UarBaseResponse.class);
            }
        }).start();
    }
}
