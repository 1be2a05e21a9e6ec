/*
 * Notification message that can travel between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel move its fourteen fields (one int and thirteen strings) in one
 * fixed order, and CREATOR is the entry Android uses to rebuild it. The empty constructor plus the
 * setters build a message field by field instead.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyMessage implements Parcelable {

    /**
     * contentType is the only int field, so it alone uses writeInt and readInt; every other field
     * goes through writeString and readString.
     */
    private int contentType;
    private String createtime;
    private String detailJsonPath;
    private String id;
    private String isChild;
    private String listpattern;
    private String pubUrl;
    private String pushId;
    private String title;
    private String content;
    private String messageId;
    private String msgCode;
    private String msgType;
    private String type;

    public NotifyMessage() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: the int first, then
     * createtime through type. Reading in any other order would put each value into the wrong
     * field.
     */
    protected NotifyMessage(Parcel in) {
        contentType = in.readInt();
        createtime = in.readString();
        detailJsonPath = in.readString();
        id = in.readString();
        isChild = in.readString();
        listpattern = in.readString();
        pubUrl = in.readString();
        pushId = in.readString();
        title = in.readString();
        content = in.readString();
        messageId = in.readString();
        msgCode = in.readString();
        msgType = in.readString();
        type = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling; createFromParcel hands the Parcel
     * to the protected constructor.
     */
    public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel in) {
            return new NotifyMessage(in);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special contents flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor, so a new field must be added at
        // the same place in both methods. A null string is carried as a null marker and read back
        // as null.
        dest.writeInt(contentType);
        dest.writeString(createtime);
        dest.writeString(detailJsonPath);
        dest.writeString(id);
        dest.writeString(isChild);
        dest.writeString(listpattern);
        dest.writeString(pubUrl);
        dest.writeString(pushId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(messageId);
        dest.writeString(msgCode);
        dest.writeString(msgType);
        dest.writeString(type);
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getId() {
        return id;
    }

    public String getIsChild() {
        return isChild;
    }

    public String getListpattern() {
        return listpattern;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public String getPushId() {
        return pushId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChild(String isChild) {
        this.isChild = isChild;
    }

    public void setListpattern(String listpattern) {
        this.listpattern = listpattern;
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

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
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

    public String getType() {
        return type;
    }
}
