/*
 * Describes one advert picture file by its url and a ratio kept as text, with no parsing done
 * here.
 */
package com.dravator.basic.dao.model.response.advert;

public class AdvertFileBean {

    private String ratio;
    private String url;

    public String getRatio() {
        return ratio;
    }

    public String getUrl() {
        return url;
    }
}
