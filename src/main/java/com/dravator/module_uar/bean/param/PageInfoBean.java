/*
 * Holds the description of one page for behaviour tracking: identifiers, type codes, title and
 * links, time strings, channel and page labels, referrer links, live and play data, and four int
 * flags. Each field is a plain value with a getter and setter and no checks, so any unset field is
 * null or 0. The Parcel constructor and writeToParcel copy all 29 fields in one fixed order, which
 * lets the object be passed between screens.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes the page (content, channel, service) a behaviour event belongs to: what is shown, where
 * it came from and its state for the user. Passed between screens as "page_info".
 */
public class PageInfoBean implements Parcelable {

    /**
     * Three separate identifiers. None is derived from another, so each must be set on its own.
     */
    private String id;
    private String aid;
    private String contentId;
    /**
     * contentType and type are independent int codes, both 0 when unset.
     */
    private int contentType;
    private int type;
    private String title;
    private String url;
    /**
     * publishTime, pubTime and createTime are kept as text exactly as set. Nothing here parses or
     * compares them.
     */
    private String publishTime;
    private String pubTime;
    private String createTime;
    /**
     * Channel id, name and source are separate strings, with no link enforced between them.
     */
    private String channelId;
    private String channelName;
    private String channelSource;
    private String mediaId;
    private String pageCode;
    private String pageName;
    private String pageSource;
    /**
     * pageType is the only int among the page fields.
     */
    private int pageType;
    /**
     * referUrl, referer and sourceUrl are three separate link strings, each kept as given.
     */
    private String referUrl;
    private String referer;
    private String sourceUrl;
    /**
     * liveState and level are strings, not ints, so no numeric range applies.
     */
    private String liveState;
    private String level;
    private String playUrl;
    private String userName;
    /**
     * The four is* flags are plain ints. Any value is accepted, and each is 0 when unset.
     */
    private int isComment;
    private int isPraise;
    private int isShield;
    private int isSubScribe;

    public PageInfoBean() {
    }

    /** A page known only by its title (e.g. an H5 tool page). */
    public PageInfoBean(String title) {
        // Every other field stays null or 0.
        this.title = title;
    }

    /**
     * Reads in exactly writeToParcel's order and types: 22 strings and 7 ints, interleaved. Adding
     * a field on one side only shifts every later read. For example, a new string written after
     * title but not read here would land in url, and each field after it would take its
     * neighbour's value.
     */
    protected PageInfoBean(Parcel in) {
        id = in.readString();
        aid = in.readString();
        contentId = in.readString();
        contentType = in.readInt();
        type = in.readInt();
        title = in.readString();
        url = in.readString();
        publishTime = in.readString();
        pubTime = in.readString();
        createTime = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        channelSource = in.readString();
        mediaId = in.readString();
        pageCode = in.readString();
        pageName = in.readString();
        pageSource = in.readString();
        pageType = in.readInt();
        referUrl = in.readString();
        referer = in.readString();
        sourceUrl = in.readString();
        liveState = in.readString();
        level = in.readString();
        playUrl = in.readString();
        userName = in.readString();
        // The four flags are the last values in the parcel, read as ints in the order comment,
        // praise, shield, subscribe.
        isComment = in.readInt();
        isPraise = in.readInt();
        isShield = in.readInt();
        isSubScribe = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for the constructor above, so changing it means changing
        // both.
        dest.writeString(id);
        dest.writeString(aid);
        dest.writeString(contentId);
        dest.writeInt(contentType);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(publishTime);
        dest.writeString(pubTime);
        dest.writeString(createTime);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelSource);
        dest.writeString(mediaId);
        dest.writeString(pageCode);
        dest.writeString(pageName);
        dest.writeString(pageSource);
        dest.writeInt(pageType);
        dest.writeString(referUrl);
        dest.writeString(referer);
        dest.writeString(sourceUrl);
        dest.writeString(liveState);
        dest.writeString(level);
        dest.writeString(playUrl);
        dest.writeString(userName);
        dest.writeInt(isComment);
        dest.writeInt(isPraise);
        dest.writeInt(isShield);
        dest.writeInt(isSubScribe);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android calls this to rebuild the bean from a Bundle or Intent extra.
     */
    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel in) {
            return new PageInfoBean(in);
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            return new PageInfoBean[size];
        }
    };

    public String getId() {
        // Getters return fields as stored. A string is null when it was never set or was read back
        // from the parcel as null.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelSource() {
        return channelSource;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getReferUrl() {
        return referUrl;
    }

    public void setReferUrl(String referUrl) {
        this.referUrl = referUrl;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getLiveState() {
        return liveState;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

}
