/*
 * Holds one piece of media content with its author, counts, flags, links, rewards and related
 * lists, and is parcelled whole as a Gson JSON string. Counts and flags come in mixed types.
 * praiseCount, commentCount, isCollect and visitCount are strings, while isPraise and shareCount
 * are ints. The parseCount helper turns the strings into numbers. addPraise changes the praise
 * flag and count together. The int setters store decimal strings so the string getters stay in
 * step. fromSameSite compares siteId with the app's configured site id.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class MediaBean implements android.os.Parcelable {

    private String auditMind;
    public int castState;
    public String channelId;
    public String channelName;
    private String chatRoomType;
    private String chatType;
    /**
     * Kept as text; setCommentCount has String and int overloads, and getCommentNum parses it.
     */
    private String commentCount;
    private int containVideo;
    public int contentType;
    private String coverImg;
    private String coverImg_s;
    public String description;
    private int duration;
    public String id;
    /**
     * Stored as text; setIsCollect(int) writes 1 as "1", and getCollectState parses it back.
     */
    public String isCollect;
    private int isComment;
    public int isPraise;
    private int isReward;
    private int isShield;
    public int isSubScribe;
    private int isVipAuthentication;
    private String lastpublishTime;
    private int linkType;
    public String longTitle;
    public String mediaHeadImg;
    public String mediaId;
    private String mediaName;
    private int openPraise;
    private String path;
    public String playUrl;
    /**
     * The count kept as text; addPraise and both setters store it as a decimal string.
     */
    public String praiseCount;
    private int price;
    private String programId;
    public String publishTime;
    private int rewardCount;
    private String roomId;
    private List<com.dravator.basic.dao.model.response.user.RwdUserBean> rwdUserList;
    private String shareUrl;
    private String shorttitle;
    /**
     * When null or empty, fromSameSite treats the content as the app's own.
     */
    private String siteId;
    private String sourceName;
    public String sourceType;
    private String state;
    private String summary;
    public String title;
    private String type;
    public String url;
    private String visitCount;
    private String createtime;
    private int shareCount;
    public String carouselImg_s;
    public String otherUrl;
    public String playUrlHls;
    public String records;
    public String sharePic_s;
    /** Contents related to this one, shown under a video. */
    public List<com.dravator.basic.dao.model.response.news.NewsItemBean> relatedContentList;
    /** The topics this content belongs to. */
    private List<com.dravator.basic.dao.model.response.news.NewsItemBean> relatedTopicList;

    public String getAuditMind() {
        return auditMind;
    }

    public int getCastState() {
        return castState;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChatRoomType() {
        return chatRoomType;
    }

    public String getChatType() {
        return chatType;
    }

    public String getCommentCount() {
        return commentCount;
    }

    /** The comment count as a number; one that is not a plain number is 0. */
    public int getCommentNum() {
        // For example " 7 " trims to 7, while "7k" or null give 0.
        return parseCount(commentCount);
    }

    public int getContainVideo() {
        return containVideo;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getIsCollect() {
        return isCollect;
    }

    /** Whether the user collected the content (1) or not (0), as a number. */
    public int getCollectState() {
        // Any text that is not a number gives 0, the same as not collected.
        return parseCount(isCollect);
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsReward() {
        return isReward;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getMediaHeadImg() {
        return mediaHeadImg;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public String getPath() {
        return path;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * Marks the content as praised (add) or not and moves the praise count by one (never below
     * zero). A count that is not a plain number starts from 0. Returns the new count.
     */
    public int addPraise(boolean add) {
        int count;
        try {
            // Unlike parseCount this does not trim, so " 5" counts as 0 here, and null also ends
            // in the catch.
            count = Integer.parseInt(praiseCount);
        } catch (NumberFormatException e) {
            count = 0;
        }
        // For example "4" with add gives 5, "0" without add stays 0 because of the floor, and "x"
        // with add gives 1.
        count = add ? count + 1 : Math.max(0, count - 1);
        // The flag follows add alone and the old flag is not checked, so the count moves by one on
        // every call.
        isPraise = add ? 1 : 0;
        // Written back as text so getPraiseCount and getPraiseNum see the new value.
        praiseCount = String.valueOf(count);
        return count;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    /** The praise count as a number; one that is not a plain number is 0. */
    public int getPraiseNum() {
        return parseCount(praiseCount);
    }

    private static int parseCount(String value) {
        try {
            // Trims first, so " 12 " gives 12, while null, "abc", "1.5" or a value beyond int
            // range give 0.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getPrice() {
        return price;
    }

    public String getProgramId() {
        return programId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<com.dravator.basic.dao.model.response.user.RwdUserBean> getRwdUserList() {
        return rwdUserList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getState() {
        return state;
    }

    public String getSummary() {
        return summary;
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

    public String getVisitCount() {
        return visitCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRwdUserList(List<com.dravator.basic.dao.model.response.user.RwdUserBean> rwdUserList) {
        this.rwdUserList = rwdUserList;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getCarouselImg_s() {
        return carouselImg_s;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getPlayUrlHls() {
        return playUrlHls;
    }

    public String getRecords() {
        return records;
    }

    public String getSharePic_s() {
        return sharePic_s;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /** Parcelled as its Gson JSON. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Writes every non-transient field as one string, including the related lists and reward
        // users; flags are not used.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    /**
     * Parcelable looks for this public static field by name; it rebuilds the bean from the single
     * JSON string.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(android.os.Parcel in) {
            // Reads the one string back, so the nested lists come back as new objects.
            return new com.google.gson.Gson().fromJson(in.readString(), MediaBean.class);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<com.dravator.basic.dao.model.response.news.NewsItemBean> getRelatedContentList() {
        return relatedContentList;
    }

    public List<com.dravator.basic.dao.model.response.news.NewsItemBean> getRelatedTopicList() {
        return relatedTopicList;
    }

    /** Whether the content comes from this app's own site (no other site given). */
    public boolean fromSameSite() {
        // A null or empty siteId returns true before the configured id is read. Otherwise the two
        // ids must match exactly, so a configured id of null gives false.
        return android.text.TextUtils.isEmpty(siteId)
                || android.text.TextUtils.equals(siteId,
                com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().getSiteId2());
    }

    public void setIsCollect(int isCollect) {
        // Stores the flag as text, so setIsCollect(1) makes getIsCollect return "1" and
        // getCollectState return 1.
        this.isCollect = String.valueOf(isCollect);
    }

    public void setPraiseCount(int praiseCount) {
        // Stores the decimal string, the same form addPraise writes.
        this.praiseCount = String.valueOf(praiseCount);
    }

    public void setCommentCount(int commentCount) {
        // Stores the decimal string, so getCommentCount returns "3" after setCommentCount(3).
        this.commentCount = String.valueOf(commentCount);
    }
}
