package com.dravator.basic.dao.model.response.config;

public class WeMediaFont {

    private String listTabDefaultColor;

    public String getListTabDefaultColor() {
        return listTabDefaultColor;
    }
}
