/*
 * Drives a reporter live screen. Each public request method starts one Logic with the caller's
 * params, and handleSuccessReply sends each reply to its own view callback by the Logic class
 * name. A failed comment-list fetch becomes a null page for handleDanmukuList instead of an error,
 * while every other failure goes to handleError. The class implements no Wrapper.Presenter
 * interface, so callers use it through this class type. Praise and collect replies are
 * type-checked and reach the view as null when the response is not the expected bean.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.user.AddReporterLiveCommentLogic;
import com.dravator.basic.dao.logic.user.ReporterLiveCommentListLogic;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaContentDetailResult;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ReporterLiveWrapper;

/**
 * Reporter live detail: the live (a media content) by its cast id, its comments page by page (shown as danmaku),
 * posting a comment, and praising or collecting the live. Replies are routed by the class name of the Logic.
 * <p>
 * The view's setPresenter takes a MainActivityWrapper.Presenter (ReporterLiveWrapper), which this presenter is not,
 * so it does not hand itself over: the screen's BaseActivity keeps the presenter it creates.
 */
public class ReporterLivePresenter extends BasePresenter<ReporterLiveWrapper.View> {

    public ReporterLivePresenter(Context context, ReporterLiveWrapper.View view) {
        // The view is assigned to mView after the super constructor returns instead of being
        // passed in, so the base class gets no view during construction.
        super(context, null);
        mView = view;
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        // Only the comment-list Logic is treated specially. Its view gets null, and the success
        // flag, code and message are dropped.
        if (ReporterLiveCommentListLogic.class.getName().equals(logicName)) {
            // The screen polls again after a null page.
            mView.handleDanmukuList(null);
        } else {
            mView.handleError(success, logicName, code, message);
        }
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (RequestMediaContentDetailLogic.class.getName().equals(logicName)) {
            // Only the data part of the detail result reaches the view.
            mView.handleLiveDetail(((MediaContentDetailResult) response).getData());
        } else if (ReporterLiveCommentListLogic.class.getName().equals(logicName)) {
            // Successful pages come through the same callback as failures, so the view must accept
            // null here.
            mView.handleDanmukuList((ReporterLiveCommentListResponse) response);
        } else if (AddReporterLiveCommentLogic.class.getName().equals(logicName)) {
            mView.handleAddComment((CommonResponse) response);
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            // The instanceof check means an unexpected response type yields null instead of a
            // ClassCastException. Adding and removing a praise use separate callbacks.
            mView.handleAddPrise(response instanceof NewsPraiseBean ? (NewsPraiseBean) response : null);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleDelPrise(response instanceof NewsPraiseBean ? (NewsPraiseBean) response : null);
        } else if (MediaAddCollectLogic.class.getName().equals(logicName)) {
            // Collect replies follow the same rule with NewsCollectBean.
            mView.handleAddCollect(response instanceof NewsCollectBean ? (NewsCollectBean) response : null);
        } else if (MediaDelCollectLogic.class.getName().equals(logicName)) {
            mView.handleDelCollect(response instanceof NewsCollectBean ? (NewsCollectBean) response : null);
        }
    }

    public void requestLiveDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    /**
     * The params decide which page of comments is fetched; nothing here tracks the page.
     */
    public void requestDanmakuList(ReporterLiveCommentListParams params) {
        request(params, ReporterLiveCommentListLogic.class);
    }

    public void addReporterLiveComment(AddReporterCommentParams params) {
        request(params, AddReporterLiveCommentLogic.class);
    }

    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    /**
     * Takes the same AddPraiseParams type as mediaAddPraise; only the Logic differs.
     */
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    public void mediaAddCollect(MediaAddCollectParams params) {
        request(params, MediaAddCollectLogic.class);
    }

    /**
     * Removing a collect takes the same MediaAddCollectParams as adding one.
     */
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
    }
}
