/*
 * Response that holds a list of news article beans in a public field, with a matching getter.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class NewsVideoListResult extends BaseResponse {

    public java.util.List<NewsArticleBean> list;

    public java.util.List<NewsArticleBean> getList() {
        return list;
    }
}
