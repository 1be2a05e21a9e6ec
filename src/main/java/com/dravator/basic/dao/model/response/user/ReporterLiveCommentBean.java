package com.dravator.basic.dao.model.response.user;

/**
 * A comment on a reporter live, shown as danmaku.
 */
public class ReporterLiveCommentBean {

    private String content;

    public String getContent() {
        return content;
    }
}
