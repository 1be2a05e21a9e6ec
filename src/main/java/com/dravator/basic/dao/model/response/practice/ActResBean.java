/*
 * Plain mutable holder for five fields: id, resource type, comments, contact name and phone. Each
 * field has a getter and a setter that read and write it directly, with no checks. Unset fields
 * read as null, and the resource type reads as 0.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

/**
 * A practice activity resource (queryProductActivityResourceInfoById, and the proActResList rows of an institute).
 */
public class ActResBean extends BaseResponse {

    private String id;
    /**
     * An int code; this class gives no meaning to any of its values.
     */
    private int resourceType;
    private String comments;
    private String userName;
    private String userPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
