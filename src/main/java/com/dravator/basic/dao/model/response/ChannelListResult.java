/*
 * A response that lists channels, carrying the channel's own id, type, thumb and sub-channel
 * display flag beside the entries in list.
 */
package com.dravator.basic.dao.model.response;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ChannelListResult extends BaseResponse {

    private int channelType;
    private String id;
    /**
     * Public and also set through setList, so it may be replaced either way; it is null when no
     * list was set.
     */
    public List<ChannelBean> list;
    private String thumb;
    /** 1: the channel shows its sub-channels (header grid and tabs); otherwise only itself. */
    private int isShowSub;

    public int getChannelType() {
        return channelType;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored reference itself, so changes made through it reach this response.
     */
    public List<ChannelBean> getList() {
        return list;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public String getThumb() {
        return thumb;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }
}
