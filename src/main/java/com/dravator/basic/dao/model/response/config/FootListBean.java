package com.dravator.basic.dao.model.response.config;

import java.util.ArrayList;
import java.util.List;

public class FootListBean {

    private String channelId;
    private String name;
    private String outLinkCode;
    private String toolType;
    private String icon;
    private String iconActive;
    /** The tab's own title bar items (side icons), when the theme gives them. */
    private TopNav topNav;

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

    /** The tab's title bar items; empty when the theme gives none. */
    public TopNav getTopNav() {
        if (topNav == null) {
            topNav = new TopNav();
        }
        return topNav;
    }

    /** A tab's title bar: its items, each on the left or the right of the search box. */
    public static class TopNav {
        private List<NavListBean> navList;

        public List<NavListBean> getNavList() {
            if (navList == null) {
                navList = new ArrayList<>();
            }
            return navList;
        }
    }
}
