/*
 * Plain guide entry. createtime, playBackUrl and shield have only getters, so they are filled
 * reflectively, while every other field also has a setter for building entries in code.
 */
package com.dravator.basic.dao.model.response.rtf;

/**
 * One programme of a channel's guide; start and end are epoch milliseconds.
 */
public class EPGBean {

    /**
     * createtime is text, unlike the long start and end times, so it cannot be compared with them
     * without parsing.
     */
    private String createtime;
    private long endTime;
    private String id;
    private String playBackUrl;
    /**
     * A half-hour programme has endTime minus startTime equal to 1800000; nothing here checks that
     * the end follows the start.
     */
    private long startTime;
    private String title;
    private boolean shield;
    private String channelId;
    private int isBroadcastImg;

    public String getCreatetime() {
        return createtime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShield() {
        return shield;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBroadcastImg(int isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }
}
