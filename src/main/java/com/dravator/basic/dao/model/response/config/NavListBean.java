package com.dravator.basic.dao.model.response.config;

public class NavListBean {

    private String toolType;
    /** Shown name of the item. */
    private String name;
    /** Icon file name in the theme's nav icon folder. */
    private String icon;
    /** Link of an outlink item. */
    private String outLinkCode;
    /** Channel of an item that opens a channel. */
    private String channelId;
    /** "left" or "right" of the search box (left when not given). */
    private String position;

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPosition() {
        return position;
    }

    /** True for an item on the right of the search box. */
    public boolean isRight() {
        return "right".equalsIgnoreCase(position);
    }
}
