package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class UserInfoBean extends BaseResponse {

    public String headimg;
    private String headimgAudited;
    public String id;
    private String integral;
    public String phone;
    private String realname;
    private String us;
    public String username;
    private String usernameAudited;
    public String followQty;
    public String questionId;

    public String getHeadimg() {
        return headimg;
    }

    public String getHeadimgAudited() {
        return headimgAudited;
    }

    public String getId() {
        return id;
    }

    public String getIntegral() {
        return integral;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getUs() {
        return us;
    }

    public String getUsername() {
        return username;
    }

    public String getUsernameAudited() {
        return usernameAudited;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public String getFollowQty() {
        return followQty;
    }

    public String getQuestionId() {
        return questionId;
    }
}
