package com.dravator.basic.dao.model.response.config;

import java.util.List;

public class AppTheme {

    private List<String> attrList;
    private int carouselType;
    private int footAcr;
    private List footList;
    private String guidePageImg;
    private String hpbUrl;
    private int imageRadian;
    private int isOpenGuide;
    private int isOpenHpb;
    private String personalCenterConfig;
    private String siteId;
    private String style;
    private String version;
    private String listStyle;
    private String listviewRatio;
    private int listviewType;
    private int playBtPosition;
    private String splitLine;
    public boolean hasUpdate;

    public List<String> getAttrList() {
        return attrList;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public int getFootAcr() {
        return footAcr;
    }

    public List getFootList() {
        return footList;
    }

    public String getGuidePageImg() {
        return guidePageImg;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public int getIsOpenGuide() {
        return isOpenGuide;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public String getPersonalCenterConfig() {
        return personalCenterConfig;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getStyle() {
        return style;
    }

    public String getVersion() {
        return version;
    }

    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    public void setIsOpenHpb(int isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public void setListStyle(String listStyle) {
        this.listStyle = listStyle;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public void setPlayBtPosition(int playBtPosition) {
        this.playBtPosition = playBtPosition;
    }

    public void setSplitLine(String splitLine) {
        this.splitLine = splitLine;
    }

    public String getListStyle() {
        return listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public String getSplitLine() {
        return splitLine;
    }

    public boolean getHasUpdate() {
        return hasUpdate;
    }

    public static class ToolType {
    }
}
