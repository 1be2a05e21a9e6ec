/*
 * Holds one news article's fields for display and passes it between Android components as a
 * Parcelable. Parcelling goes through Gson: writeToParcel writes the whole object as one JSON
 * string, and CREATOR reads that string back into a new instance, so no field has to be listed by
 * hand. Count setters come in int and String overloads, and the String forms parse through
 * parseCount, which turns bad or missing text into 0.
 */
package com.dravator.basic.dao.model.response.news;

/**
 * Implementing android.os.Parcelable brings its nested Creator type into scope for CREATOR below.
 */
public class NewsArticleBean implements android.os.Parcelable {

    private String channelId;
    private String channelName;
    private String commentBean;
    private String commentTotal;
    private int containVideo;
    private String coverImg;
    private String coverImg_s;
    /** Small first cover image (list pattern 3 takes its cover from here). */
    private String coverImg1_s;
    private int duration;
    private String id;
    private int isComment;
    private int isShield;
    private int linkType;
    /**
     * Read only through getMListpattern. No setter or constructor assigns it, so it stays 0 unless
     * Gson fills it, as createFromParcel does.
     */
    private int mListpattern;

    public int getMListpattern() {
        return mListpattern;
    }

    /** Small covers of an atlas (picture set) and its picture count. */
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private int pics;

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public int getPics() {
        return pics;
    }
    /**
     * This capital-M field is separate from mCoverImg1_s to mCoverImg3_s, and only its own getter
     * and setter touch it.
     */
    private String MCoverImg_s;
    private int openPraise;
    /**
     * Int field with two setters: setPayAmount(int) stores the value as given, and
     * setPayAmount(String) goes through parseCount.
     */
    private int payAmount;
    private String playUrl;
    /**
     * Stored as text; setPraiseCount(int) converts with String.valueOf, so 7 is kept as "7".
     */
    private String praiseCount;
    private String publishTime;
    private String shorttitle;
    private String siteId;
    private String sourceName;
    private String tally;
    private String title;
    private String url;
    private int commentCount;
    private int contentType;
    private String createtime;
    private String description;
    private int isPraise;
    private String moVideoPath;
    private int shareCount;
    private String userName;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCommentBean() {
        return commentBean;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getMCoverImg_s() {
        return MCoverImg_s;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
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

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Gson reads and writes fields directly, so these setters serve only Java callers, and
     * parseCount is not applied to JSON input.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg1_s() {
        return coverImg1_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMCoverImg_s(String MCoverImg_s) {
        this.MCoverImg_s = MCoverImg_s;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors; only a string is written.
        return 0;
    }

    /** Parcelled as its Gson JSON. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson serializes the non-transient instance fields, including private ones, so flags is
        // ignored and the parcel carries a single string. A new Gson is built on each call.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    /**
     * Android looks this public static final field up by the name CREATOR when unparcelling, so it
     * must keep that name.
     */
    public static final Creator<NewsArticleBean> CREATOR = new Creator<NewsArticleBean>() {
        @Override
        public NewsArticleBean createFromParcel(android.os.Parcel in) {
            // Must read exactly what writeToParcel wrote, which is one string. Gson returns null
            // for a null string, so a parcel holding null gives a null bean.
            return new com.google.gson.Gson().fromJson(in.readString(), NewsArticleBean.class);
        }

        @Override
        public NewsArticleBean[] newArray(int size) {
            // A fresh array of the requested size, with every slot null.
            return new NewsArticleBean[size];
        }
    };

    /**
     * Only a setter exists, and within this class nothing reads the value except Gson during
     * parcelling.
     */
    private int isCollect;

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = String.valueOf(praiseCount);
    }

    /** A count sent as text; text that is not a number counts as 0. */
    public void setPayAmount(String payAmount) {
        // Example: " 4.9 " trims to "4.9" and truncates to 4.
        this.payAmount = parseCount(payAmount);
    }

    /** A count sent as text; text that is not a number counts as 0. */
    public void setShareCount(String shareCount) {
        // "1e3" gives 1000 because Double.parseDouble accepts exponents, and "-2.5" gives -2.
        this.shareCount = parseCount(shareCount);
    }

    /**
     * Null returns 0 before any parsing, and an empty or malformed string throws
     * NumberFormatException, which also yields 0. The cast to int truncates toward zero, turns NaN
     * into 0, and clamps out-of-range values to Integer.MIN_VALUE or MAX_VALUE, so "1e12" becomes
     * 2147483647.
     */
    private static int parseCount(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
