package com.dravator.basic.dao.model.events;

/**
 * A news item was added to the collection.
 */
public class AddCollectionEvent {

    public String newsId;

    public AddCollectionEvent() {
    }

    public AddCollectionEvent(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
