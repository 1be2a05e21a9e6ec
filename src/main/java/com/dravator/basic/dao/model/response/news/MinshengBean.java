/*
 * Holds a record with an id, content, department name, description and submit time, all as text.
 * No constructor or setter assigns these fields, so they stay null unless set reflectively.
 */
package com.dravator.basic.dao.model.response.news;

public class MinshengBean {

    private String id;
    private String content;
    private String departmentName;
    private String describe;
    private String submitTime;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getSubmitTime() {
        return submitTime;
    }
}
