package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * Answer of getArticlesTxtInfo: the plain text of each requested article.
 */
public class GetArticlesTxtInfoResponse extends BaseResponse {

    public List<ArticlesTxtInfoBean> list;

    public List<ArticlesTxtInfoBean> getList() {
        return list;
    }
}
