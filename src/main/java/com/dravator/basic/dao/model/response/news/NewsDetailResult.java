/*
 * A detail response holding an article-detail result, a topic-detail result and an id. Both
 * results are public fields, so callers may read or assign them directly as well as through the
 * getters.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

public class NewsDetailResult extends BaseResponse {

    public ArticleDetailResult articleDetailResult;
    private String id;
    public TopicDetailResult topicDetailResult;

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public String getId() {
        return id;
    }

    public TopicDetailResult getTopicDetailResult() {
        return topicDetailResult;
    }
}
