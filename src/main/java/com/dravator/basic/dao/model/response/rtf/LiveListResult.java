/*
 * Holds a dateTime string and a list of RTFLiveBean items with getters only, so both are filled
 * reflectively.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class LiveListResult extends BaseResponse {

    private String dateTime;
    private List<RTFLiveBean> list;

    public String getDateTime() {
        return dateTime;
    }

    public List<RTFLiveBean> getList() {
        return list;
    }
}
