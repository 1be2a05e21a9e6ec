/*
 * Groups the theme's style settings into one typed object per screen area, each holding colour or
 * font strings. Every field is private, with a getter and no setter, so values can only be put in
 * by a reflective JSON reader such as the Gson that AppTheme uses for its style field. With Gson,
 * each JSON key must equal the field name. Any getter returns null for a block or value the source
 * did not carry. The nested types are static, so they can be built without an enclosing AppStyle.
 */
package com.dravator.basic.dao.model.response.config;

/**
 * The "style" block of the theme (apptpl.json): colours and fonts per part of the app.
 */
public class AppStyle {

    /**
     * Its code names one of the theme variants and its color gives the matching colour; both are
     * read as strings with no checking here.
     */
    private ThemeColor themeColor;
    private TopNavFont topNav;
    private ChannelNavFont channelNav;
    private ChannelSubscribeFont channelSubscribe;
    private NewsList newsList;
    private FootNav footNav;
    private Personal personal;
    /**
     * The field is named wemedia, not weMedia, so the JSON key it binds to is wemedia; renaming
     * the field would leave it null.
     */
    private WeMediaFont wemedia;
    private ServeFont serve;
    private Burst burst;
    private Rft rft;
    private Politic politic;

    public ThemeColor getThemeColor() {
        return themeColor;
    }

    public TopNavFont getTopNav() {
        return topNav;
    }

    public ChannelNavFont getChannelNav() {
        return channelNav;
    }

    public ChannelSubscribeFont getChannelSubscribe() {
        return channelSubscribe;
    }

    public NewsList getNewsList() {
        return newsList;
    }

    public FootNav getFootNav() {
        return footNav;
    }

    public Personal getPersonal() {
        return personal;
    }

    public WeMediaFont getWemedia() {
        return wemedia;
    }

    public ServeFont getServe() {
        return serve;
    }

    public Burst getBurst() {
        return burst;
    }

    public Rft getRft() {
        return rft;
    }

    public Politic getPolitic() {
        return politic;
    }

    /** The theme colour: code bluecolor / redcolor / bluewhitecolor / redwhitecolor, and its colour. */
    public static class ThemeColor {
        private String code;
        private String color;

        public String getCode() {
            return code;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * Per-list styling: the font for matched text and the colour of the detail button, both kept
     * as raw strings.
     */
    public static class NewsList {
        private String esMatchFont;
        private String detailBtnColor;

        public String getEsMatchFont() {
            return esMatchFont;
        }

        public String getDetailBtnColor() {
            return detailBtnColor;
        }
    }

    public static class FootNav {
        private String defaultFont;
        private String activeFont;

        public String getDefaultFont() {
            return defaultFont;
        }

        public String getActiveFont() {
            return activeFont;
        }
    }

    public static class Personal {
        private String loginBtn;

        public String getLoginBtn() {
            return loginBtn;
        }
    }

    public static class Burst {
        private String btnBg;

        public String getBtnBg() {
            return btnBg;
        }
    }

    /**
     * Tab default colour and the voice-play style of the detail view. Politic below repeats the
     * same tabDefaultColor key on its own.
     */
    public static class Rft {
        private String tabDefaultColor;
        private String detailVoicePlay;

        public String getTabDefaultColor() {
            return tabDefaultColor;
        }

        public String getDetailVoicePlay() {
            return detailVoicePlay;
        }
    }

    public static class Politic {
        private String tabDefaultColor;

        public String getTabDefaultColor() {
            return tabDefaultColor;
        }
    }
}
