/*
 * Response for one entry: the strings entryCode, title, createTime and url, read only through
 * getters. CloudEntryListResult uses this class for its list items.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class CloudEntryDetailResult extends BaseResponse {

    private String entryCode;
    private String title;
    private String createTime;
    private String url;

    public String getEntryCode() {
        return entryCode;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }
}
