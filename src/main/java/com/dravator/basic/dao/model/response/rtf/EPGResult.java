/*
 * Holds one dateTime string alongside a list of EPGBean entries; there are no setters, so both are
 * filled reflectively.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class EPGResult extends BaseResponse {

    private String dateTime;
    private List<EPGBean> list;

    public String getDateTime() {
        return dateTime;
    }

    public List<EPGBean> getList() {
        return list;
    }
}
