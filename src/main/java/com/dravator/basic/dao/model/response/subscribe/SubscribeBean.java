/*
 * One media account row: name, logo, description, id, site id, source type and two int flags.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class SubscribeBean {

    private String description;
    private String id;
    private int isSubscribe;
    private int isVipAuthentication;
    private String logo;
    private String name;
    private String siteId;
    private String sourceType;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * This is the only setter, so isSubscribe is the single field that can change after parsing;
     * every other field stays as the reply gave it.
     */
    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSourceType() {
        return sourceType;
    }
}
