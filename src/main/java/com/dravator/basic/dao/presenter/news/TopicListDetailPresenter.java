/*
 * Sends page, praise, follow and live-programme requests through the inherited request, each with
 * its matching Logic class. handleSuccessReply routes successful replies through an if-else chain
 * of class-name comparisons, where the first match wins and an unmatched action is ignored.
 * Article praise and media-post praise reach the same two view methods. Article praise passes the
 * server's NewsPraiseBean, while media praise passes a bean built from the request params by
 * praiseOf. Errors are forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicContentsLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper;

/**
 * Presenter of a topic's article list (topic style B without channels): the pages of the topic
 * (from its detail JSON file when it has one, else from the topic contents API), praise of articles
 * and media posts, following media, and the programmes now on air for TV/radio items. Replies are
 * routed by the class name of the Logic that made the request.
 */
public class TopicListDetailPresenter extends BasePresenter<TopicListDetailWrapper.View> implements TopicListDetailWrapper.Presenter {

    public TopicListDetailPresenter(Context context, TopicListDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T response, P requestParams) {
        // The detail JSON reply and the contents API reply answer the same requestTopicDetail call
        // in two forms, so the view must accept both TopicDetailJsonResponse and
        // NewsContentResult.
        if (RequestTopicDetailJsonLogic.class.getName().equals(action)) {
            mView.handleTopicDetailJson((TopicDetailJsonResponse) response);
        } else if (RequestTopicContentsLogic.class.getName().equals(action)) {
            mView.handleTopicList((NewsContentResult) response);
        } else if (RequestNewsDetailLogic.class.getName().equals(action)) {
            mView.handleTopicDetail((NewsDetailResult) response);
        } else if (NewsAddPraiseLogic.class.getName().equals(action)) {
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (NewsCancelPraiseLogic.class.getName().equals(action)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        } else if (MediaAddPraiseLogic.class.getName().equals(action)) {
            // The media praise response itself is not read. The view gets a bean whose id is the
            // request's contentId, so it can mark that post in the list.
            mView.handleAddPraise(praiseOf(requestParams));
        } else if (MediaDelPraiseLogic.class.getName().equals(action)) {
            mView.handleCancelPraise(praiseOf(requestParams));
        } else if (FollowMediaLogic.class.getName().equals(action)) {
            // The request's FollowMediaParams are passed back so the view can tell which media
            // account the answer is for.
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(action)) {
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (NewsLiveProgramLogic.class.getName().equals(action)) {
            // Answers requestLiveProgram, which asks for the programmes of TV/radio items.
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        }
    }

    /** A media post's praise answer carries no id: the praised post is the one of the request. */
    private static NewsPraiseBean praiseOf(Parcelable requestParams) {
        // Only AddPraiseParams supplies an id. Any other params type, or null (instanceof is false
        // for null), gives a bean whose id is left at its default.
        NewsPraiseBean bean = new NewsPraiseBean();
        if (requestParams instanceof AddPraiseParams) {
            bean.id = ((AddPraiseParams) requestParams).getContentId();
        }
        return bean;
    }

    @Override
    public void requestTopicDetail(boolean isRefresh, TopicArticleParams params) {
        // A null or zero-length detail JSON path means the topic has no file, so its page comes
        // from RequestTopicContentsLogic. Otherwise the page is read through
        // RequestTopicDetailJsonLogic. The flag is not consulted in either case.
        if (TextUtils.isEmpty(params.getDetailJsonPath())) {
            request(params, RequestTopicContentsLogic.class);
        } else {
            request(params, RequestTopicDetailJsonLogic.class);
        }
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(params, NewsLiveProgramLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        // Article praise and its cancel both take NewsAddPraiseParams. Only the Logic class
        // differs, and that class alone decides whether handleAddPraise or handleCancelPraise
        // receives the reply.
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // Media posts use AddPraiseParams, whose contentId praiseOf copies into the bean that goes
        // to the view.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }
}
