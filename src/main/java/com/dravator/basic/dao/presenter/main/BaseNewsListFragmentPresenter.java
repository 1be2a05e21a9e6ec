/*
 * Turns each collect, praise and follow action on a news item into a request keyed by a Logic
 * class, and routes the success reply back by comparing the action string with that Logic's class
 * name. News collect and praise replies reach the view as a NewsCollectBean or a NewsPraiseBean.
 * Follow and unfollow replies reach it as a CommonResponse together with the FollowMediaParams
 * that were sent, so the view can tell which media the reply is about. Errors are passed to the
 * view as they arrive.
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
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

/**
 * Collect, praise and follow actions on the items of a news list. Replies are routed by action, the
 * class name of the Logic that made the request; the media collect and praise calls have no view callback.
 */
public class BaseNewsListFragmentPresenter extends BasePresenter<BaseNewsListFragmentWrapper.View>
        implements BaseNewsListFragmentWrapper.Presenter {

    public BaseNewsListFragmentPresenter(Context context, BaseNewsListFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T response, P requestParams) {
        // Actions with no branch here are ignored on success. Each cast relies on the Logic
        // replying with that type, and the two follow branches also rely on the request having
        // been sent with FollowMediaParams; otherwise a ClassCastException is thrown.
        if (AddCollectLogic.class.getName().equals(action)) {
            mView.handleAddCollect((NewsCollectBean) response);
        } else if (CancelCollectLogic.class.getName().equals(action)) {
            mView.handleCancelCollect((NewsCollectBean) response);
        } else if (NewsAddPraiseLogic.class.getName().equals(action)) {
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (NewsCancelPraiseLogic.class.getName().equals(action)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        } else if (FollowMediaLogic.class.getName().equals(action)) {
            // The params that were sent come back with the reply, which is how the view learns
            // which media was followed.
            mView.handleAddSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(action)) {
            mView.handleDelSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        }
    }

    @Override
    public void addCollect(AddCollectParams param) {
        request(param, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams param) {
        request(param, CancelCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams param) {
        request(param, NewsAddPraiseLogic.class);
    }

    /**
     * Cancelling a praise takes the same params type as adding one. Only the Logic differs, and it
     * decides both the server call and the reply branch.
     */
    @Override
    public void cancelPraise(NewsAddPraiseParams param) {
        request(param, NewsCancelPraiseLogic.class);
    }

    /**
     * Follow and unfollow share FollowMediaParams, and the reply branch is picked by
     * DelFollowMediaLogic or FollowMediaLogic.
     */
    @Override
    public void requestDelSubscribe(FollowMediaParams param) {
        request(param, DelFollowMediaLogic.class);
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams param) {
        request(param, FollowMediaLogic.class);
    }

    @Override
    public void requestMediaAddCollect(MediaAddCollectParams param) {
        request(param, MediaAddCollectLogic.class);
    }

    /**
     * Removing a media collect reuses MediaAddCollectParams, and removing a media praise below
     * reuses AddPraiseParams. The Logic class alone tells add from remove.
     */
    @Override
    public void requestMediaDelCollect(MediaAddCollectParams param) {
        request(param, MediaDelCollectLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams param) {
        request(param, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams param) {
        request(param, MediaDelPraiseLogic.class);
    }
}
