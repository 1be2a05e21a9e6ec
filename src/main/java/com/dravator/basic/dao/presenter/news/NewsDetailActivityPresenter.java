/*
 * Sends detail, article-text, collect and praise requests through BasePresenter.request, each
 * paired with its Logic class. Successful replies are mapped back to the matching view callback by
 * that class name. The view callbacks get only the response, not the request params, so the view
 * has to keep track of which item it asked about. The presenter also keeps a content type set by
 * the view, which none of its request methods read.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper;

/**
 * Presenter of the article detail screen: the detail, collect and praise, and the article text
 * for reading aloud. Replies are routed by action, the class name of the Logic that made the
 * request.
 */
public class NewsDetailActivityPresenter extends BasePresenter<NewsDetailActivityWrapper.View>
        implements NewsDetailActivityWrapper.Presenter {

    /**
     * Set through setContentType and read back with getContentType; it stays 0 until set.
     */
    private int mContentType;

    public NewsDetailActivityPresenter(Context context, NewsDetailActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T response, P requestParams) {
        // An action that matches none of the six Logic names is ignored.
        if (RequestNewsDetailLogic.class.getName().equals(action)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (GetArticlesTxtInfoLogic.class.getName().equals(action)) {
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) response);
        } else if (AddCollectLogic.class.getName().equals(action)) {
            mView.handleAddCollect((NewsCollectBean) response);
        } else if (CancelCollectLogic.class.getName().equals(action)) {
            mView.handleCancelCollect((NewsCollectBean) response);
        } else if (NewsAddPraiseLogic.class.getName().equals(action)) {
            // Unlike NewsShortVideoFragmentPresenter, praise here writes nothing to PraiseStore
            // and passes no params; only the response reaches the view.
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (NewsCancelPraiseLogic.class.getName().equals(action)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        }
    }

    @Override
    public void setContentType(int contentType) {
        mContentType = contentType;
    }

    public int getContentType() {
        return mContentType;
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        request(params, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams params) {
        // AddCollectLogic's class name is what handleSuccessReply matches to call
        // handleAddCollect.
        request(params, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        // Cancel reuses NewsAddPraiseParams, the same type that addPraise sends.
        request(params, NewsCancelPraiseLogic.class);
    }
}
