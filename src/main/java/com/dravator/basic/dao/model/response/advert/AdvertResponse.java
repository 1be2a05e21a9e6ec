/*
 * Wraps the advert spaces returned in data together with a timeStamp string. The one writable
 * value is local, which can be set after parsing.
 */
package com.dravator.basic.dao.model.response.advert;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AdvertResponse extends BaseResponse {

    private List<AdvertSpaceBean> data;
    private String timeStamp;
    /**
     * false by default; it becomes true only when setLocal(true) is called.
     */
    private boolean local;

    public List<AdvertSpaceBean> getData() {
        return data;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
