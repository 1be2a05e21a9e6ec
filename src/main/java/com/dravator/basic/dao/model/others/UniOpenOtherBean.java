/*
 * Read-only pair of an app id and a path, both null until filled from outside.
 */
package com.dravator.basic.dao.model.others;

public class UniOpenOtherBean {

    private String appId;
    private String path;

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }
}
