/*
 * Describes one image by an int height and width and two paths, path and path_s, each with a
 * getter and setter. Nothing ties the sizes to the paths, so each of the four values must be set
 * on its own.
 */
package com.dravator.basic.dao.model.response.shot;

public class ImageInfo {

    private int imgH;
    private int imgW;
    private String path;
    private String path_s;

    public int getImgH() {
        return imgH;
    }

    public int getImgW() {
        return imgW;
    }

    public String getPath() {
        return path;
    }

    public void setImgH(int imgH) {
        this.imgH = imgH;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPath_s(String path_s) {
        this.path_s = path_s;
    }

    public String getPath_s() {
        return path_s;
    }
}
