/*
 * One recording: a display name and its record URL, both public text fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class LiveRecordBean {

    public String name;
    public String recordUrl;

    public String getName() {
        return name;
    }

    public String getRecordUrl() {
        return recordUrl;
    }
}
