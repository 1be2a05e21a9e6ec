/*
 * Groups the adverts shown in one space, identified by spaceCode, with that space's display
 * duration and its skip settings.
 */
package com.dravator.basic.dao.model.response.advert;

import java.util.List;

public class AdvertSpaceBean {

    private List<AdvertBean> advertList;
    private int displayDuration;
    private String spaceCode;
    /**
     * Kept as text while supportSkip is a boolean, so the two skip values can disagree; nothing
     * here reconciles them.
     */
    private String whetherSetSkip;
    private boolean supportSkip;

    public List<AdvertBean> getAdvertList() {
        return advertList;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public String getWhetherSetSkip() {
        return whetherSetSkip;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }
}
