package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class NewsDetailResult extends BaseResponse {

    public ArticleDetailResult articleDetailResult;
    private String id;
    public String topicDetailResult;

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public String getId() {
        return id;
    }

    public String getTopicDetailResult() {
        return topicDetailResult;
    }
}
