/*
 * A response wrapping a list of per-news property beans. Nothing here sets the list, so it stays
 * null unless filled reflectively.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsPropertiesResult extends BaseResponse {

    private List<NewsPropertiesBean> list;

    public List<NewsPropertiesBean> getList() {
        return list;
    }
}
