/*
 * Carries one string, listLeftLine, read from the style's serve block.
 */
package com.dravator.basic.dao.model.response.config;

public class ServeFont {

    private String listLeftLine;

    public String getListLeftLine() {
        return listLeftLine;
    }
}
