/*
 * A response with a slogan, an int dark mode setting, an int expiry flag, and start and end times
 * held as longs. All values are read-only and read 0 or null when absent.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;

public class ExpandInfoResponse extends BaseResponse {

    private String appSlogan;
    private int darkMode;
    private long endTime;
    private int isExpire;
    private long startTime;

    public String getAppSlogan() {
        return appSlogan;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public long getStartTime() {
        return startTime;
    }
}
