/*
 * Flat holder for one pop-up or floating item: an optional advert, content identity and type,
 * several link targets, a raw list and display settings. Only the advert, channel id, eject, float
 * and out links, show type and title have setters, so code that builds one by hand can set just
 * those. The other fields have no setter in this class. Unset ints read as 0 and unset references
 * as null.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.advert.AdvertBean;
import java.util.List;

public class PopDataBean {

    private AdvertBean advertBean;
    private String contentId;
    private int contentType;
    private String detailJsonPath;
    private String floatTitle;
    private String floatUrl;
    /**
     * Held as a String, not a boolean, so callers compare its text rather than test it as true or
     * false.
     */
    private String isChild;
    private int linkType;
    /**
     * Raw List: no element type is declared, so readers must cast each element themselves.
     */
    private List list;
    private String listpattern;
    private String otherUrl;
    private String outUrl;
    private int sourceType;
    private String title;
    private String channelId;
    private String ejectUrl;
    /**
     * Written through setShowType and read back through getShowType; it reads as 0 if it was never
     * set.
     */
    private int showType;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getFloatTitle() {
        return floatTitle;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    public String getIsChild() {
        return isChild;
    }

    public int getLinkType() {
        return linkType;
    }

    public List getList() {
        return list;
    }

    public String getListpattern() {
        return listpattern;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setEjectUrl(String ejectUrl) {
        this.ejectUrl = ejectUrl;
    }

    public void setFloatUrl(String floatUrl) {
        this.floatUrl = floatUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getEjectUrl() {
        return ejectUrl;
    }

    public int getShowType() {
        return showType;
    }
}
