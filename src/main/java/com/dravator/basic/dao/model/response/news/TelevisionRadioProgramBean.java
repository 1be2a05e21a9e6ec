/*
 * Holds one broadcast programme: channel and live address, chat room settings, the comment,
 * praise, shield and close switches, a countdown, and its start and end times. The start and end
 * times are Strings, and each has two setters. One takes the String as given; the other formats
 * epoch milliseconds through DateUtil with a fixed pattern. Both overloads write the same field,
 * so whichever is called last wins.
 */
package com.dravator.basic.dao.model.response.news;

public class TelevisionRadioProgramBean {

    private String channelId;
    private String channelLiveUrl;
    private int chatRoomType;
    private int chatType;
    private String cover_s;
    private String endTime;
    private String id;
    private int isClose;
    private int isComment;
    private int isShield;
    private String liveCountDown;
    private int openPraise;
    private String programName;
    private String roomId;
    private String shareUrl;
    private String startTime;
    /**
     * Type is the only int field with a setter; the other switches keep whatever value they were
     * filled with.
     */
    private int type;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelLiveUrl() {
        return channelLiveUrl;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getIsClose() {
        return isClose;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public String getLiveCountDown() {
        return liveCountDown;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public String getProgramName() {
        return programName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /** Start from a programme guide entry (epoch milliseconds), kept as a date-time. */
    public void setStartTime(long startMillis) {
        // An int argument such as setStartTime(0) resolves to this overload by widening to long,
        // while a null literal picks the String overload.
        this.startTime = app.advert.DateUtil.format(startMillis, "yyyy-MM-dd HH:mm:ss");
    }

    /** End from a programme guide entry (epoch milliseconds), kept as a date-time. */
    public void setEndTime(long endMillis) {
        // A later call to setEndTime(String) replaces this formatted value with the raw String.
        this.endTime = app.advert.DateUtil.format(endMillis, "yyyy-MM-dd HH:mm:ss");
    }

    public void setType(int type) {
        this.type = type;
    }
}
