package com.dravator.xinhuasdk.widget.webview.entity;

/** One picture of a page's picture list, as the page sends it through the JS bridge (Gson bean). */
public class JsonPicInfo {
    private String url;
    private String title;
    private String desc;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
