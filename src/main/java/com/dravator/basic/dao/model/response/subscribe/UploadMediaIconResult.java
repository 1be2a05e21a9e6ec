package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

/**
 * Reply of a media icon upload: where the stored image is.
 */
public class UploadMediaIconResult extends BaseResponse {
    public String url;

    public String getUrl() {
        return url;
    }
}
