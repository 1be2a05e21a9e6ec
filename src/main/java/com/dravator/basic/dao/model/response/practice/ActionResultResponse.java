/*
 * Response for a practice activity's result: id, title, introduction text, publish address and
 * publish time, all read-only Strings.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

public class ActionResultResponse extends BaseResponse {

    private String id;
    private String introduceText;
    private String nacpcPubUrl;
    /**
     * The publish time stays the raw String received and is not parsed here.
     */
    private String publishTime;
    private String title;

    public String getId() {
        return id;
    }

    public String getIntroduceText() {
        return introduceText;
    }

    public String getNacpcPubUrl() {
        return nacpcPubUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }
}
