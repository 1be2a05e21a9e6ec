package com.dravator.basic.dao.model.response.practice;

public class BaseListBean {

    private String address;
    private String area;
    private String baseName;
    private String baseType;
    private String content;
    private String contentAttachList;
    private String department;
    private String id;
    private String imgPath;
    private String introduce;
    private int isHaveReservation;
    private String maxNum;
    private String userName;
    private String userPhone;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getBaseType() {
        return baseType;
    }

    public String getContent() {
        return content;
    }

    public String getContentAttachList() {
        return contentAttachList;
    }

    public String getDepartment() {
        return department;
    }

    public String getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsHaveReservation() {
        return isHaveReservation;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
