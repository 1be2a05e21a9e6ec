/*
 * Response whose list holds ActivityBean entries, each with four strings (hddjsend, link, time and
 * url) that are read only through getters.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class ActivityCountdownResult extends BaseResponse {

    /** The activities counted down to. */
    private java.util.List<ActivityBean> list;

    public java.util.List<ActivityBean> getList() {
        return list;
    }


    /**
     * Static nested, so an ActivityBean needs no enclosing ActivityCountdownResult instance.
     */
    public static class ActivityBean {

        private String hddjsend;
        private String link;
        /**
         * Kept as raw text; no parsing or format check happens here.
         */
        private String time;
        private String url;

        public String getHddjsend() {
            return hddjsend;
        }

        public String getLink() {
            return link;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
