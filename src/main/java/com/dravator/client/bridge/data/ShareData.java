package com.dravator.client.bridge.data;

/** What an H5 page asks to share through the JS bridge (Gson bean of the page's share payload). */
public class ShareData {
    private String title;
    private String content;
    private String imageUrl;
    private String url;
    /** When "1", the page wants a poster of the share (local-life pages). */
    private String needPoster;

    public ShareData() {
    }

    public ShareData(String title, String content, String imageUrl, String url) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNeedPoster(String needPoster) {
        this.needPoster = needPoster;
    }
}
