/*
 * Extends BaseResponse with an O2O admin reply: a nested AdminBean plus points, tenant code, an
 * obj string and a utoken, each also reachable by getter.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class O2OIsAdminResponse extends BaseResponse {

    public String availableIntegral;
    public AdminBean data;
    public String lesseeCode;
    public String obj;
    public String utoken;

    public String getAvailableIntegral() {
        return availableIntegral;
    }

    /** Whether the user administers an O2O community, and which one. */
    public static class AdminBean {
        /**
         * AdminBean has no getters, so callers read isAdmin and communityId directly; unset, they
         * stay false and 0.
         */
        public boolean isAdmin;
        public long communityId;
    }

    public AdminBean getData() {
        return data;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public String getObj() {
        return obj;
    }

    public String getUtoken() {
        return utoken;
    }
}
