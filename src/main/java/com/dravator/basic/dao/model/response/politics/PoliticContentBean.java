/*
 * One politics content row with its id, share address and title, held in public fields that also
 * have getters.
 */
package com.dravator.basic.dao.model.response.politics;

public class PoliticContentBean {

    public String id;
    public String shareUrl;
    public String title;

    public String getId() {
        return id;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }
}
