/*
 * A channel's news items with its name, thumbnail and JSON path. The fields are public, so a
 * caller can replace them directly.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class ChannelInfoResponse extends BaseResponse {

    /**
     * Stays null when the reply has no list, so callers should check it before iterating.
     */
    public List<NewsItemBean> list;
    public String name;
    public String thumb;
    public String jsonPath;

    public List<NewsItemBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getJsonPath() {
        return jsonPath;
    }
}
