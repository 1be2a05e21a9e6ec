/*
 * Describes one radio or television channel entry: names, cover images, share and stream
 * addresses, chat room settings and the programme now on air. Only the type and the live programme
 * name have setters, so other code can overwrite just those two on an existing object. Every other
 * field is read-only through its getter.
 */
package com.dravator.basic.dao.model.response.news;

public class RadioTelevisionBean {

    private String channelName;
    /**
     * Kept apart from coverImg; each has its own getter, and neither falls back to the other when
     * empty.
     */
    private String coverImg_s;
    private String createtime;
    private String id;
    private String shareUrl;
    private int type;
    private String coverImg;
    private String url;
    private String roomId;
    private int chatRoomType;
    private int chatType;
    private String path;
    private String title;
    private String summary;
    private String channelId;
    private String programId;
    private String liveProgramName;

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getId() {
        return id;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * The only setter besides the live programme name; it overwrites the type in place.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getUrl() {
        return url;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    /** Name of the programme now on air, filled in from the live-program request. */
    public String getLiveProgramName() {
        return liveProgramName;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }
}
