/*
 * Holds a content item's detail flags together with one page of its comments. The collect,
 * comment, shield and open-praise flags and the praise count arrive as strings. The praise,
 * reward, subscribe and VIP authentication flags are ints, so each must be compared in its own
 * type. The comments sit in list as MNewsCommentResponse items, with the page count and comment
 * count as public ints beside them. Related topics and related content are kept as raw strings
 * here, while the media bean maps the same names to lists of news items.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MNewsCommentListResponse extends BaseResponse {

    private String description;
    private String isCollect;
    private String isComment;
    private int isPraise;
    private int isReward;
    private String isShield;
    private int isSubScribe;
    private int isVipAuthentication;
    private String longTitle;
    private String mediaHeadImg;
    private String openPraise;
    private String praiseCount;
    private String publishTime;
    private String relatedTopicList;
    private String sourceName;
    public int commentCount;
    public int contentType;
    public String id;
    /**
     * The comments of this page; each one may carry its own nested list.
     */
    public List<MNewsCommentResponse> list;
    public String mediaId;
    public int pages;
    public String relatedContentList;

    public String getDescription() {
        return description;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsComment() {
        return isComment;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsReward() {
        return isReward;
    }

    public String getIsShield() {
        return isShield;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getMediaHeadImg() {
        return mediaHeadImg;
    }

    public String getOpenPraise() {
        return openPraise;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRelatedTopicList() {
        return relatedTopicList;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getPages() {
        return pages;
    }

    public String getRelatedContentList() {
        return relatedContentList;
    }
}
