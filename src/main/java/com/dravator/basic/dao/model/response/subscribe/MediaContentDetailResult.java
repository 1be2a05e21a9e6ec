package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

/**
 * Reply of a media content detail request: the content as a MediaBean.
 */
public class MediaContentDetailResult extends BaseResponse {

    private MediaBean data;

    public MediaBean getData() {
        return data;
    }
}
