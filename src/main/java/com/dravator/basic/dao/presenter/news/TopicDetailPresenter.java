/*
 * Loads a topic's detail in one of two ways: from its JSON path, or through the ordinary news
 * detail request when no path is set. Each kind of reply is routed to its own view handler by
 * logic class name.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper;

public class TopicDetailPresenter extends BasePresenter<TopicDetailWrapper.View> implements TopicDetailWrapper.Presenter {


    public TopicDetailPresenter(Context context, TopicDetailWrapper.View view) {
        super(context, view);
    }


    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    /**
     * The news detail fallback reaches handleTopicDetail and the JSON request reaches
     * handleTopicDetailJson; any other action is ignored.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T response, P requestParams) {
        if (RequestNewsDetailLogic.class.getName().equals(action)) {
            mView.handleTopicDetail((NewsDetailResult) response);
        }else if (RequestTopicDetailJsonLogic.class.getName().equals(action)){
            mView.handleTopicDetailJson((TopicDetailJsonResponse)response);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as having no path. Only the topic id is copied
     * into the new NewsDetailParams, together with content type 6. With a non-empty path, the
     * original topic params are sent unchanged with RequestTopicDetailJsonLogic.
     */
    @Override
    public void requestTopicDetail(TopicArticleParams topicDetailParams) {
        if (TextUtils.isEmpty(topicDetailParams.getDetailJsonPath())){
            // 无json文件，请求新闻详情接口
            NewsDetailParams newsDetailParams = new NewsDetailParams();
            newsDetailParams.setId(topicDetailParams.getTopicId());
            newsDetailParams.setContentType(6);
            request(newsDetailParams, RequestNewsDetailLogic.class);
        }else {
            request(topicDetailParams,RequestTopicDetailJsonLogic.class);
        }

    }

}
