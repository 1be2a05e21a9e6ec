/*
 * Holds a user id and head image as public fields, also reachable through getters and setters, so
 * both can be changed after creation.
 */
package com.dravator.basic.dao.model.response.user;

public class RwdUserBean {

    public String headImg;
    public String userId;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
