/*
 * Read-only carrier for a share request's title, content, imageUrl and url. getImage() and
 * getImageUrl() return the same field, and any field never filled reads as null.
 */
package jsdata;

/**
 * Share request from the page.
 */
public class ShareData2 {

    private String title;
    private String content;
    private String imageUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImage() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

}
