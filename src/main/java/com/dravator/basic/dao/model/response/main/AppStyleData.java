package com.dravator.basic.dao.model.response.main;

public class AppStyleData {

    private String cmtContent;
    private String homePageSpecialCarouselSetting;
    private String homeTitleChannelBackground;
    private String homeTitleChannelStyle;
    private String horizontalVideoChannelStyle;
    private String leaderStyle;
    private int openVideoRecommend;
    private String radioChannelStyle;
    private String regionLevel;
    private int showRegion;
    private String tfs1;
    private String topicDetailStyle;

    public String getCmtContent() {
        return cmtContent;
    }

    public String getHomePageSpecialCarouselSetting() {
        return homePageSpecialCarouselSetting;
    }

    public String getHomeTitleChannelBackground() {
        return homeTitleChannelBackground;
    }

    public String getHomeTitleChannelStyle() {
        return homeTitleChannelStyle;
    }

    public String getHorizontalVideoChannelStyle() {
        return horizontalVideoChannelStyle;
    }

    public String getLeaderStyle() {
        return leaderStyle;
    }

    public int getOpenVideoRecommend() {
        return openVideoRecommend;
    }

    public String getRadioChannelStyle() {
        return radioChannelStyle;
    }

    public String getRegionLevel() {
        return regionLevel;
    }

    public int getShowRegion() {
        return showRegion;
    }

    public String getTfs1() {
        return tfs1;
    }

    public String getTopicDetailStyle() {
        return topicDetailStyle;
    }
}
