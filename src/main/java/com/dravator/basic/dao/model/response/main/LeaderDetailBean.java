/*
 * Response for one leader's detail: channelId, channelCode, code, an HTML body in detailHtml, and
 * the int values isShowDetail and source. Only getters exist, so the values arrive solely through
 * reflection-based filling such as JSON mapping.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;

public class LeaderDetailBean extends BaseResponse {

    private String channelCode;
    private String channelId;
    private String code;
    private String detailHtml;
    private int isShowDetail;
    private int source;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCode() {
        return code;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public int getIsShowDetail() {
        return isShowDetail;
    }

    public int getSource() {
        return source;
    }
}
