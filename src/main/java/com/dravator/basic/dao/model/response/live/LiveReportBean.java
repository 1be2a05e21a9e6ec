/*
 * One live report entry: an int report type, an image type string, up to four image path slots, a
 * video path and its cover. Every value is read-only. Unused image slots and absent video values
 * come back null, so callers should check each slot before use.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveReportBean {

    private String imgType;
    private String reportImg1_s;
    private String reportImg2_s;
    private String reportImg3_s;
    private String reportImg4_s;
    /**
     * This is an int, unlike imgType, which is kept as a string, so the two are compared
     * differently.
     */
    private int reportType;
    private String videoCover_s;
    private String videoPath;

    public String getImgType() {
        return imgType;
    }

    public String getReportImg1_s() {
        return reportImg1_s;
    }

    public String getReportImg2_s() {
        return reportImg2_s;
    }

    public String getReportImg3_s() {
        return reportImg3_s;
    }

    public String getReportImg4_s() {
        return reportImg4_s;
    }

    public int getReportType() {
        return reportType;
    }

    public String getVideoCover_s() {
        return videoCover_s;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
