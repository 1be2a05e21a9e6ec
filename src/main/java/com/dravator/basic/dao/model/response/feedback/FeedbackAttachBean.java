/*
 * An attachment record holding only its path string, which is read-only.
 */
package com.dravator.basic.dao.model.response.feedback;

public class FeedbackAttachBean {

    private String path;

    public String getPath() {
        return path;
    }
}
