package com.dravator.basic.dao.model.events;

/**
 * A news item was removed from the collection.
 */
public class CancelCollectionEvent {

    public String newsId;

    public CancelCollectionEvent() {
    }

    public CancelCollectionEvent(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
