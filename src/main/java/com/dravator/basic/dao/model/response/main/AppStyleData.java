/*
 * A set of app display switches: two strings and ten int settings covering carousels, title
 * channels, video, radio, leaders, regions, topic details and tfs1. Each value is read-only with
 * no setter, so it changes only when a new object is filled. The class does not extend
 * BaseResponse and so carries only these values.
 */
package com.dravator.basic.dao.model.response.main;

public class AppStyleData {

    /**
     * Kept as a string, so an absent value is null and not an empty string.
     */
    private String cmtContent;
    private int homePageSpecialCarouselSetting;
    private String homeTitleChannelBackground;
    /**
     * Every int setting reads 0 when it is absent, so 0 must be treated as the default choice.
     */
    private int homeTitleChannelStyle;
    private int horizontalVideoChannelStyle;
    private int leaderStyle;
    private int openVideoRecommend;
    private int radioChannelStyle;
    private int regionLevel;
    private int showRegion;
    private int tfs1;
    private int topicDetailStyle;

    public String getCmtContent() {
        return cmtContent;
    }

    public int getHomePageSpecialCarouselSetting() {
        return homePageSpecialCarouselSetting;
    }

    public String getHomeTitleChannelBackground() {
        return homeTitleChannelBackground;
    }

    public int getHomeTitleChannelStyle() {
        return homeTitleChannelStyle;
    }

    public int getHorizontalVideoChannelStyle() {
        return horizontalVideoChannelStyle;
    }

    public int getLeaderStyle() {
        return leaderStyle;
    }

    public int getOpenVideoRecommend() {
        return openVideoRecommend;
    }

    public int getRadioChannelStyle() {
        return radioChannelStyle;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public int getShowRegion() {
        return showRegion;
    }

    public int getTfs1() {
        return tfs1;
    }

    public int getTopicDetailStyle() {
        return topicDetailStyle;
    }
}
