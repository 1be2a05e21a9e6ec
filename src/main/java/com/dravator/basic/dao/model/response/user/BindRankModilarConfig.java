/*
 * Carries a cover layer image string and an int enabled flag, both fixed once parsed.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class BindRankModilarConfig extends BaseResponse {

    private String coverLayerImage;
    private int enabled;

    public String getCoverLayerImage() {
        return coverLayerImage;
    }

    public int getEnabled() {
        return enabled;
    }
}
