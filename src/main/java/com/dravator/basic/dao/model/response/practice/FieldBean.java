package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

public class FieldBean extends BaseResponse {

    public String baseName;
    public String comments;
    public String introduce;
    public String placeName;
    public int resourceType;
    public String teamName;

    public String getBaseName() {
        return baseName;
    }

    public String getComments() {
        return comments;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPlaceName() {
        return placeName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getTeamName() {
        return teamName;
    }
}
