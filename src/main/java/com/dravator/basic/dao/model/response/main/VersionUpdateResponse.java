/*
 * Two-level wrapper: Data holds only the android VersionInfo, whose version, isUpdate, title,
 * content and downUrl describe one release; neither level has setters.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;

/**
 * The version file: data.android holds the newest Android release.
 */
public class VersionUpdateResponse extends BaseResponse {

    /**
     * Neither data nor android has an initializer, so either can be null if the response leaves it
     * out; check both before reading a VersionInfo.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private VersionInfo android;

        public VersionInfo getAndroid() {
            return android;
        }
    }

    public static class VersionInfo {

        private String version;
        /** 1 no update, 2 optional update, 3 forced update. */
        private int isUpdate;
        private String title;
        private String content;
        private String downUrl;

        public String getVersion() {
            return version;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }
}
