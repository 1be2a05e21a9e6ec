/*
 * Holds a channel name, a program name and a share link, each with a getter, plus a public
 * isSuccess flag that has no getter and is read directly.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;

public class RTFLiveInfoResult extends BaseResponse {

    public String channelName;
    public boolean isSuccess;
    public String programName;
    public String shareUrl;

    public String getChannelName() {
        return channelName;
    }

    public String getProgramName() {
        return programName;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
