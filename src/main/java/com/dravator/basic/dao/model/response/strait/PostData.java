package com.dravator.basic.dao.model.response.strait;

public class PostData {

    public String address;
    public int commentCount;
    public String content;
    public String createtime;
    public String files;
    public String id;
    public int isOpenComment;
    public int itemType;
    public String plateCode;
    public int praiseCount;
    public String reason;
    public int shareCount;
    public int state;
    public String title;
    public String topPlateName;
    public String topicIdAndName;
    public String userId;
    public String userImg;
    public String userName;

    public String getAddress() {
        return address;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public int getIsOpenComment() {
        return isOpenComment;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getReason() {
        return reason;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getTopPlateName() {
        return topPlateName;
    }

    public String getTopicIdAndName() {
        return topicIdAndName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }
}
