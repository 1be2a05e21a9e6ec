package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class LiveActivityListResult extends BaseResponse {

    /** Id of the activity shown in the activity pop-up list. */
    private String activityId;
    private String title;
    private String url;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
