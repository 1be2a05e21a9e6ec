package com.dravator.basic.dao.model.response.rtf;

public class RTFLiveBean {

    private String channelName;
    private String chatRoomType;
    private String chatType;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private int isBroadcastImg;
    private int linkType;
    private String liveProgramName;
    private String otherUrl;
    private String roomId;
    private String title;
    private String type;
    private String url;
    private boolean openRecord;
    private String shareUrl;

    public String getChannelName() {
        return channelName;
    }

    public String getChatRoomType() {
        return chatRoomType;
    }

    public String getChatType() {
        return chatType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOpenRecord() {
        return openRecord;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(int type) {
        this.type = String.valueOf(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
