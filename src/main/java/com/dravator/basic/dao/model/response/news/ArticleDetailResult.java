/*
 * Detail of one article: ids, titles, channel, cover images, video path, counts, int flags such as
 * isPraise and isCollect, pictures, and related news and topics. Some fields are public and can be
 * written directly, while others are private with getters; setters cover a subset, so a detail can
 * be built or changed after parsing. addPraise is the one method with logic: it updates isPraise
 * and praiseCount together, so the two stay consistent when the user toggles praise.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class ArticleDetailResult extends BaseResponse {

    /**
     * Public fields like this one can be read or written directly as well as through the
     * accessors; both paths touch the same value.
     */
    public String channelId;
    public String channelName;
    public int commentCount;
    public int contentType;
    private String coverImg;
    private String createtime;
    private String description;
    private int footShow;
    public String id;
    public int isCollect;
    public int isComment;
    public int isPraise;
    public int isShield;
    private int linkType;
    private String longTitle;
    private String MCoverImg_s;
    private String moVideoPath;
    public int openPraise;
    /**
     * payAmount and shareCount are Strings, unlike the int counts, so any arithmetic on them needs
     * parsing first.
     */
    private String payAmount;
    public int praiseCount;
    private String publishTime;
    private List<PictureBean> picList;
    /**
     * Both lists start empty, so getRelateNews and getRelateTopic return a non-null list until
     * something assigns another value; they are raw lists, so the element type is not checked.
     */
    private List relateNews = new ArrayList();
    private List relateTopic = new ArrayList();
    private String shareCount;
    private String shorttitle;
    private String siteId;
    public String title;
    public String url;
    private String userName;
    public String articleDetailResult;
    public String resultCode;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public int getFootShow() {
        return footShow;
    }

    public String getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getMCoverImg_s() {
        return MCoverImg_s;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public String getPayAmount() {
        return payAmount;
    }

    /**
     * Marks the content as praised (add) or not and moves the praise count by one (never below
     * zero). Returns the new count.
     */
    public int addPraise(boolean add) {
        // Worked cases: with praiseCount 0, addPraise(false) gives max(0, -1) = 0; with
        // praiseCount 5, addPraise(true) gives 6 and sets isPraise to 1.
        int count = add ? praiseCount + 1 : Math.max(0, praiseCount - 1);
        // The flag is set from the argument rather than toggled, so calling addPraise(true) twice
        // counts two praises.
        isPraise = add ? 1 : 0;
        praiseCount = count;
        return count;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List getRelateNews() {
        return relateNews;
    }

    public List getRelateTopic() {
        return relateTopic;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    /**
     * Changes only the flag; praiseCount stays as it is, unlike addPraise, which moves both.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMCoverImg_s(String MCoverImg_s) {
        this.MCoverImg_s = MCoverImg_s;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getArticleDetailResult() {
        return articleDetailResult;
    }

    public String getResultCode() {
        return resultCode;
    }

    /** Pictures of an atlas article. */
    public List<PictureBean> getPicList() {
        // May return null, because picList has no initializer, unlike relateNews and relateTopic.
        return picList;
    }
}
