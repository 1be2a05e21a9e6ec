/*
 * Holds one record of three strings (createTime, id and name), each read through a getter.
 */
package com.dravator.basic.dao.model.response.news;

public class CqljPolicyBean {

    private String createTime;
    private String id;
    private String name;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
