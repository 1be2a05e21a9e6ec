/*
 * Describes one splash advert: an AdvertBean, start and end time strings, an int holdTime, a path
 * and a url. It has setters for advertBean, holdTime, path and url, so code can build or adjust an
 * entry after parsing; the two time strings only have getters.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.advert.AdvertBean;

public class SplashADBean {

    private AdvertBean advertBean;
    /**
     * The start and end times are kept as raw strings; any comparison with a clock needs parsing
     * first.
     */
    private String endtime;
    private int holdTime;
    private String path;
    private String starttime;
    private String url;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public String getPath() {
        return path;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getUrl() {
        return url;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
