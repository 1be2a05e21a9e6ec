/*
 * Colours for the channel navigation bar: the active and default tab text, the default background
 * and text of sub-channels, and the underline. They are read-only strings that stay null unless
 * filled reflectively.
 */
package com.dravator.basic.dao.model.response.config;

public class ChannelNavFont {

    private String activeColor;
    private String defaultColor;
    private String subChannelDefaultBgColor;
    private String subChannelDefaultColor;
    private String underLineColor;

    public String getActiveColor() {
        return activeColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getSubChannelDefaultBgColor() {
        return subChannelDefaultBgColor;
    }

    public String getSubChannelDefaultColor() {
        return subChannelDefaultColor;
    }

    public String getUnderLineColor() {
        return underLineColor;
    }
}
