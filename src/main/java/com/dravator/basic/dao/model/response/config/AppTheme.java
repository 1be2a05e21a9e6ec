/*
 * Parcelling turns the whole object into one Gson JSON string in writeToParcel and parses it back
 * in CREATOR. Every non-transient field therefore crosses the parcel without per-field code,
 * including nested lists, the style block and personalCenterConfig. A new field is carried as long
 * as Gson can serialise its type. Most values have only getters. The carousel, hpb, image radian
 * and list display values also have setters, so they can be changed after the theme is loaded.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.google.gson.Gson;

import java.util.List;

/**
 * The app theme (apptpl.json, or the site's downloaded copy). Parcelled as its JSON.
 */
public class AppTheme implements Parcelable {

    private List<String> attrList;
    private int carouselType;
    private int footAcr;
    private List<FootListBean> footList;
    private List<String> guidePageImg;
    private String hpbUrl;
    private int imageRadian;
    private int isOpenGuide;
    private int isOpenHpb;
    private PersonalCenterConfig personalCenterConfig;
    private String siteId;
    private String baseUrl;
    private String apiSign;
    private AppStyle style;
    private String version;
    private int listStyle;
    private String listviewRatio;
    private int listviewType;
    private int playBtPosition;
    private String splitLine;
    /**
     * This field is public and has no setter, so callers assign it directly. Being non-transient,
     * it is also written into the parcel's JSON and restored with the rest.
     */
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

    public List<FootListBean> getFootList() {
        return footList;
    }

    public List<String> getGuidePageImg() {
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

    public PersonalCenterConfig getPersonalCenterConfig() {
        return personalCenterConfig;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getApiSign() {
        return apiSign;
    }

    public AppStyle getStyle() {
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

    public void setListStyle(int listStyle) {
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

    public int getListStyle() {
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

    /**
     * What a foot tab opens; FootListBean.toolType holds the constant's name.
     */
    public enum ToolType {
        /**
         * The constant names are lowercase and must equal the toolType strings exactly, so
         * renaming a constant changes which string it stands for.
         */
        news, topic, scene, newScene, video, rft, wemedia, politic, paipai, lighthouse, community, bbs,
        outlink, livehood, wish, epaper, personal, personal2, serve
    }

    /**
     * Reads exactly one string, the JSON written by writeToParcel, and lets Gson build a fresh
     * AppTheme from it. Any change to the write side must keep the single-string form, or this
     * read will fail.
     */
    public static final Creator<AppTheme> CREATOR = new Creator<AppTheme>() {
        @Override
        public AppTheme createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AppTheme.class);
        }

        @Override
        public AppTheme[] newArray(int size) {
            return new AppTheme[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson is created on each call. The output holds every serialisable field, so a
        // large theme makes a large parcel string.
        dest.writeString(new Gson().toJson(this));
    }
}
