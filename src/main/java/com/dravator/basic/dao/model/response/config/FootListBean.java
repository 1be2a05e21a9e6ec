package com.dravator.basic.dao.model.response.config;

public class FootListBean {

    private String channelId;
    private String name;
    private String outLinkCode;
    private String toolType;
    private String icon;
    private String iconActive;

    public String getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getToolType() {
        return toolType;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconActive() {
        return iconActive;
    }
}
