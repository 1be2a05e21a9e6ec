package com.dravator.basic.dao.model.response.config;

public class TopNavFont {

    private String searchBgColor;
    private String searchFontColor;

    public String getSearchBgColor() {
        return searchBgColor;
    }

    public String getSearchFontColor() {
        return searchFontColor;
    }
}
