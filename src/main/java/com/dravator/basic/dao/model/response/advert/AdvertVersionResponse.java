/*
 * A response carrying one text version value, which is not parsed or compared here.
 */
package com.dravator.basic.dao.model.response.advert;

import com.dravator.basic.common.base.BaseResponse;

public class AdvertVersionResponse extends BaseResponse {

    private String version;

    public String getVersion() {
        return version;
    }
}
