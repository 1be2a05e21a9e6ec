/*
 * Response listing splash adverts split into picture and video entries, with an id, a path and a
 * supportSkip flag. Setters exist for both lists and for supportSkip, so callers can replace them
 * after the response is parsed, while id and path stay read-only.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SplashADResult extends BaseResponse {

    private String id;
    private String path;
    private List<SplashADBean> picList;
    private List<SplashADBean> videoList;
    private boolean supportSkip;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public List<SplashADBean> getPicList() {
        return picList;
    }

    public List<SplashADBean> getVideoList() {
        return videoList;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }

    public void setPicList(List<SplashADBean> picList) {
        this.picList = picList;
    }

    public void setSupportSkip(boolean supportSkip) {
        this.supportSkip = supportSkip;
    }

    public void setVideoList(List<SplashADBean> videoList) {
        this.videoList = videoList;
    }
}
