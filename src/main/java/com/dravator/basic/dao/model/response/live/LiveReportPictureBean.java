/*
 * A picture with original and thumbnail addresses and a selected flag, all read-only.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveReportPictureBean {

    private String original;
    private String thumbnail;
    /**
     * There is no setter, so this stays false unless it is filled with the other fields.
     */
    private boolean selected;

    public String getOriginal() {
        return original;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isSelected() {
        return selected;
    }
}
