/*
 * Holds the custom payload of a push notification. It has content fields such as id, type, content
 * and URLs, plus a group that describes an audio or video call with room, RTC ids, presenter
 * details and call state. Values are filled through the setters and read through plain getters.
 * Three int flags also get boolean views. Nothing is validated, so unset ints stay 0 and unset
 * strings stay null.
 */
package com.dravator.basic.dao.model.notification;

public class PushCustomBean {

    private String id;
    private int contentType;
    private String mListpattern;//稿件的列表样式
    private String pubUrl;

    /**
     * Kept as a String rather than an int flag like isXWMRTCPush, so callers compare text rather
     * than numbers.
     */
    private String isChild;
    private String msgCode;
    private String content;
    private String msgType;
    private String messageId;
    private String type;
    /**
     * Stored as the text received; nothing here parses it into a time.
     */
    private String createTime;
    private String pushId;  //专题id
    private int isXWMRTCPush;//是否是新闻随手拍的直播连线推送消息，是：1、否：0
    private int callType;   //呼叫类型 1视频，2、语音  *新闻连线*

    private String roomId;//音视频连线房间ID
    private int singleCall;//是否呼叫单个  0：否，1：是
    private String rtcUserId;//用户分配的Rtc用户id
    private String presenterRtcId;//主播的Rtc用户id
    private String presenterIcon;//主播头像
    private String presenterName;//主播名字
    private String deptName;//主播部门
    private long dialledTimeout;//主播超时未应答时长 (单位：秒)
    /**
     * Read through isReporterConnection(), which treats only 1 as true.
     */
    private int isReporterConnection;//主播是否是连线记者
    private String connectionId;//连线id
    private String phone;
    private int connectionState;//连线状态 1呼叫（默认），2接听
    private int state;//视频通话状态轮询 0:终端未加入房间，1：在房间中，2：通话结束

    private String url;

    public int getCallType() {
        return callType;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeptName() {
        return deptName;
    }

    /**
     * No unit conversion happens here, so the value is still in seconds.
     */
    public long getDialledTimeout() {
        return dialledTimeout;
    }

    public String getId() {
        return id;
    }

    public String getIsChild() {
        return isChild;
    }

    public int getIsReporterConnection() {
        return isReporterConnection;
    }

    public int getIsXWMRTCPush() {
        return isXWMRTCPush;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getPhone() {
        return phone;
    }

    public String getPresenterIcon() {
        return presenterIcon;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public String getPresenterRtcId() {
        return presenterRtcId;
    }

    public String getPushId() {
        return pushId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRtcUserId() {
        return rtcUserId;
    }

    public int getSingleCall() {
        return singleCall;
    }

    public int getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The lower-case m after get follows the field name mListpattern as written.
     */
    public String getmListpattern() {
        return mListpattern;
    }

    /**
     * Only the exact value 1 counts as true; 0, 2 or any other number gives false. For example, a
     * payload with isReporterConnection set to 2 reads as not a reporter connection.
     */
    public boolean isReporterConnection() {
        return isReporterConnection == 1;
    }
    /**
     * Uses the same rule as isReporterConnection(): true only when singleCall is 1.
     */
    public boolean isSingleCall(){
        return singleCall == 1;
    }

    /**
     * True only for 1. An unset field stays 0 and reads as false, which matches the "no" value in
     * the field comment.
     */
    public boolean isXWMRTCPush() {
        return isXWMRTCPush == 1;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDialledTimeout(long dialledTimeout) {
        this.dialledTimeout = dialledTimeout;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChild(String isChild) {
        this.isChild = isChild;
    }

    public void setIsReporterConnection(int isReporterConnection) {
        this.isReporterConnection = isReporterConnection;
    }

    public void setIsXWMRTCPush(int isXWMRTCPush) {
        this.isXWMRTCPush = isXWMRTCPush;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPresenterIcon(String presenterIcon) {
        this.presenterIcon = presenterIcon;
    }

    public void setPresenterName(String presenterName) {
        this.presenterName = presenterName;
    }

    public void setPresenterRtcId(String presenterRtcId) {
        this.presenterRtcId = presenterRtcId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRtcUserId(String rtcUserId) {
        this.rtcUserId = rtcUserId;
    }

    public void setSingleCall(int singleCall) {
        this.singleCall = singleCall;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setmListpattern(String mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    /**
     * Lists every field except url. String fields are wrapped in single quotes, and null ones
     * print as null.
     */
    @Override
    public String toString() {
        return "PushCustomBean{" +
                "id='" + id + '\'' +
                ", contentType=" + contentType +
                ", mListpattern='" + mListpattern + '\'' +
                ", pubUrl='" + pubUrl + '\'' +
                ", isChild='" + isChild + '\'' +
                ", msgCode='" + msgCode + '\'' +
                ", content='" + content + '\'' +
                ", msgType='" + msgType + '\'' +
                ", messageId='" + messageId + '\'' +
                ", type='" + type + '\'' +
                ", createTime='" + createTime + '\'' +
                ", pushId='" + pushId + '\'' +
                ", isXWMRTCPush=" + isXWMRTCPush +
                ", callType=" + callType +
                ", roomId='" + roomId + '\'' +
                ", singleCall=" + singleCall +
                ", rtcUserId='" + rtcUserId + '\'' +
                ", presenterRtcId='" + presenterRtcId + '\'' +
                ", presenterIcon='" + presenterIcon + '\'' +
                ", presenterName='" + presenterName + '\'' +
                ", deptName='" + deptName + '\'' +
                ", dialledTimeout=" + dialledTimeout +
                ", isReporterConnection=" + isReporterConnection +
                ", connectionId='" + connectionId + '\'' +
                ", phone='" + phone + '\'' +
                ", connectionState=" + connectionState +
                ", state=" + state +
                '}';
    }
}
