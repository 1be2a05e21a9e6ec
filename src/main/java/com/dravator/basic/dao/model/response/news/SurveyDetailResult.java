/*
 * Response for one survey's detail: id, title, publish time and address, plus a share flag held as
 * an int.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class SurveyDetailResult extends BaseResponse {

    private String id;
    private int isShare;
    /**
     * The publish time stays the raw String received and is not parsed here.
     */
    private String publishTime;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    /** 1 when the survey may be shared. */
    public int getIsShare() {
        return isShare;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
