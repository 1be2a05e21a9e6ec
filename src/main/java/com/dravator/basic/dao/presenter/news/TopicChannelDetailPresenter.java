package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicChannelsLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper;

/**
 * Presenter of a topic page with sub-channels. A topic with a detail JSON file is read from that
 * file (header, carousel and sub-channels at once); otherwise the topic detail (content type 6) and
 * its sub-channels are requested from the API. Replies are routed by the class name of the Logic
 * that made the request.
 */
public class TopicChannelDetailPresenter extends BasePresenter<TopicChannelDetailWrapper.View> implements TopicChannelDetailWrapper.Presenter {

    public TopicChannelDetailPresenter(Context context, TopicChannelDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T response, P requestParams) {
        if (RequestTopicDetailJsonLogic.class.getName().equals(action)) {
            mView.handleTopicDetailJson((TopicDetailJsonResponse) response);
        } else if (RequestNewsDetailLogic.class.getName().equals(action)) {
            mView.handleTopicDetail((NewsDetailResult) response);
        } else if (RequestTopicChannelsLogic.class.getName().equals(action)) {
            mView.handleTopicChannel((TopicChannelArticleListResponse) response);
        }
    }

    /** first: a whole (re)load, which also asks for the topic detail when there is no JSON file. */
    @Override
    public void requestTopicDetail(boolean first, TopicArticleParams params) {
        if (!TextUtils.isEmpty(params.getDetailJsonPath())) {
            request(params, RequestTopicDetailJsonLogic.class);
            return;
        }
        if (first) {
            NewsDetailParams detailParams = new NewsDetailParams();
            detailParams.setId(params.getTopicId());
            detailParams.setContentType(6);
            request(detailParams, RequestNewsDetailLogic.class);
        }
        request(params, RequestTopicChannelsLogic.class);
    }
}
