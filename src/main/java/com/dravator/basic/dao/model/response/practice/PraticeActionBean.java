/*
 * Plain holder for one practice activity row; unlike most response beans here it does not extend
 * BaseResponse, and every field is a String with a getter and setter.
 */
package com.dravator.basic.dao.model.response.practice;


public class PraticeActionBean {

    private String id;
    private String coverImg;
    private String title;
    /**
     * endTime and publishTime stay as text, so ordering or comparing them needs parsing by the
     * caller.
     */
    private String endTime;
    /**
     * isOnline is text too, so checks on it compare strings rather than booleans.
     */
    private String isOnline;
    private String publishTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
