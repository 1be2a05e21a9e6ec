package com.dravator.basic.dao.model.response.burst;

/** One news tip (爆料) of the member: what was sent, when, and whether the newsroom replied. */
public class BurstBean {

    private String id;
    private String title;
    private String content;
    private String createTime;
    /** 0 waiting, 1 replied. */
    private int status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
