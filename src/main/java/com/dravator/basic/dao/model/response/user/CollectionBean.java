/*
 * A collected item with an int contentType, an id, a title and a list pattern; getmListpattern and
 * getMListpattern both return mListpattern.
 */
package com.dravator.basic.dao.model.response.user;

public class CollectionBean {

    private int contentType;
    private String id;
    private String title;
    private String mListpattern;

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getmListpattern() {
        return mListpattern;
    }

    public String getMListpattern() {
        return mListpattern;
    }
}
