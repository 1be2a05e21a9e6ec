package com.dravator.basic.dao.model.response.news;

/**
 * One picture of an atlas (photo gallery) article: its address, title and caption.
 */
public class PictureBean {

    private String imgPath;
    private String title;
    private String description;

    public String getImgPath() {
        return imgPath;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
