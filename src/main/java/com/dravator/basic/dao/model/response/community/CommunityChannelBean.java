package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

public class CommunityChannelBean extends BaseResponse {

    private String code;
    private String name;
    private int pageStyle;
    private String path;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public String getPath() {
        return path;
    }
}
