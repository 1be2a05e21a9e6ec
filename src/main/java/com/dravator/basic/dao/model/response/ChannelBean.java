/*
 * A channel entry that can nest: subChannelList holds further ChannelBean objects, so a channel
 * and its sub-channels form a tree. Most values are read-only flags, paths and links, while a few
 * can be set. virtual and virtualName mark an entry that is built on the client, not received.
 * selected records which channel is chosen. clone gives a copy that still shares the sub-channel
 * list with the original.
 */
package com.dravator.basic.dao.model.response;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ChannelBean extends BaseResponse implements Cloneable {

    /**
     * alias, channelInfoJsonPath, channelType, contentType, id, index, isShowSub, longCode, name,
     * isSubShowAll and subChannelShowStyle are public, so any code can change them without going
     * through a setter.
     */
    public String alias;
    private String carouselJsonPath;
    public String channelInfoJsonPath;
    public int channelType;
    public int contentType;
    public String id;
    public int index;
    /**
     * isFixed, isOpenRecommend, isShowSub and isSubShowAll are ints, not booleans; isOpenRecommend
     * alone has a boolean view.
     */
    private int isFixed;
    private int isOpenRecommend;
    public int isShowSub;
    private String jsonPath;
    private int linkType;
    private String linkUrl;
    private String logo;
    public String longCode;
    public String name;
    private String otherChannel;
    private String otherChannelId;
    private String otherSite;
    private String otherUrl;
    private int rftType;
    private String sourceType;
    private String styleCardJsonPath;
    /**
     * Null until set; the nesting allows any depth, and code that walks the tree must stop when it
     * reaches a null or empty list.
     */
    private List<ChannelBean> subChannelList;
    private String thumb;
    private String title;
    private String versionPath;
    /**
     * false by default, so an entry counts as virtual only after setVirtual(true).
     */
    private boolean virtual;
    /** Title shown for a virtual entry instead of name (e.g. the "全部" tab built from the parent channel). */
    private String virtualName;
    /**
     * false by default and changed only through setSelected; clone copies the flag, so a copy
     * starts with the same selection.
     */
    private boolean selected;
    public int isSubShowAll;
    public int subChannelShowStyle;

    public ChannelBean() {
    }

    /**
     * Sets only id and name; the int fields stay 0, the booleans false and the other references
     * null.
     */
    public ChannelBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public int getIsOpenRecommend() {
        return isOpenRecommend;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getName() {
        return name;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public String getOtherChannelId() {
        return otherChannelId;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public int getRftType() {
        return rftType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public List<ChannelBean> getSubChannelList() {
        return subChannelList;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getVersionPath() {
        return versionPath;
    }

    /**
     * true only for the value 1; 0, 2 or any other number gives false, while getIsOpenRecommend
     * returns the raw number.
     */
    public boolean isOpenRecommend() {
        return isOpenRecommend == 1;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public void setSubChannelList(List<ChannelBean> subChannelList) {
        this.subChannelList = subChannelList;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    /**
     * Uses the get prefix where the other boolean accessors use is, so code that looks up
     * accessors by name must allow for both.
     */
    public boolean getSelected() {
        return selected;
    }

    public int getIsSubShowAll() {
        return isSubShowAll;
    }

    public int getSubChannelShowStyle() {
        return subChannelShowStyle;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    /** A shallow copy (the sub-channel list is shared). */
    @Override
    public Object clone() {
        // The class implements Cloneable, so super.clone cannot throw here; the catch only
        // satisfies the checked exception, and reaching it raises an AssertionError.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
