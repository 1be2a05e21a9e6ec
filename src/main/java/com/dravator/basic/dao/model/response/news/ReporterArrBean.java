/*
 * Holds one reporter's head image, media id and name, each exposed through a read-only getter.
 */
package com.dravator.basic.dao.model.response.news;

public class ReporterArrBean {

    private String reporterHeadImg;
    private String reporterMediaId;
    private String reporterName;

    public String getReporterHeadImg() {
        return reporterHeadImg;
    }

    public String getReporterMediaId() {
        return reporterMediaId;
    }

    public String getReporterName() {
        return reporterName;
    }
}
