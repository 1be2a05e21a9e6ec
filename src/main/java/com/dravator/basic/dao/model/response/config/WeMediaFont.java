/*
 * Two read-only tab colour strings, one for the list tabs and one general default.
 */
package com.dravator.basic.dao.model.response.config;

public class WeMediaFont {

    private String listTabDefaultColor;
    private String tabDefaultColor;

    public String getListTabDefaultColor() {
        return listTabDefaultColor;
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }
}
