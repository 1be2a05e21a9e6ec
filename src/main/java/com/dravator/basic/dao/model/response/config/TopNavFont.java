/*
 * The top navigation colours: the search box background, the search text colour and a default
 * colour. They are read-only strings that stay null until filled.
 */
package com.dravator.basic.dao.model.response.config;

public class TopNavFont {

    private String searchBgColor;
    private String searchFontColor;
    private String defaultColor;

    public String getSearchBgColor() {
        return searchBgColor;
    }

    public String getSearchFontColor() {
        return searchFontColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }
}
