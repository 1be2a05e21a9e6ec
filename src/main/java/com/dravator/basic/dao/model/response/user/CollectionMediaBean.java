package com.dravator.basic.dao.model.response.user;

public class CollectionMediaBean {

    private String contentType;
    private String data;
    private String id;
    private String mListpattern;

    public String getContentType() {
        return contentType;
    }

    public String getData() {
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
