/*
 * A collected media entry holding a string contentType, an id, a list pattern and the MediaBean
 * payload; two getters return the same mListpattern.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class CollectionMediaBean {

    private String contentType;
    /** The collected media post. */
    private MediaBean data;
    private String id;
    private String mListpattern;

    public String getContentType() {
        return contentType;
    }

    public MediaBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getmListpattern() {
        return mListpattern;
    }

    public String getMListpattern() {
        return mListpattern;
    }
}
