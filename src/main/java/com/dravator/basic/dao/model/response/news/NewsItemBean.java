/*
 * One entry of a news feed, which can carry several kinds of content, such as an article, a media
 * post, a live, a topic, an advert or a service, each in its own nested bean. getItemType hands
 * mListpattern to a multi-type list adapter so it can choose the row layout. Static content-type
 * helpers sort contentType into the portal's own news and subscribed-media content. The site
 * helpers compare siteId and detailSiteId with the app's configured site id. equals and hashCode
 * key on id, so two beans for the same news collapse to one in hash-based collections.
 */
package com.dravator.basic.dao.model.response.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import java.util.Map;

/**
 * MultiItemEntity is the list-adapter interface that asks each item for its row type through
 * getItemType.
 */
public class NewsItemBean extends BaseResponse implements MultiItemEntity {

    /** Row type for multi-type list adapters: the list pattern the server gives the item. */
    @Override
    public int getItemType() {
        // setListpattern writes the separate String field listpattern, never this int, so calling
        // it does not change the row type. mListpattern changes only when assigned directly or
        // filled reflectively.
        return mListpattern;
    }


    private String activityFlag;
    private AdvertBean advertBean;
    /**
     * This field is public and settable, like several others here, so code may assign it directly
     * without going through setArticleBean.
     */
    public NewsArticleBean articleBean;
    private String beanId;
    private String carouselImg;
    private String carouselImgUrl;
    /** Colour of the banner picture, for tinting the header over it ("#RRGGBB"). */
    private String carouselColor;
    public String channelId;
    public String channelName;
    private String contentId;
    /**
     * A loosely typed map whose values are plain Objects that the reader must cast.
     */
    private Map<String, Object> contentInfo;
    /**
     * Classified by isArticle and isSubscribe. A value in neither set, such as the 0 left by the
     * no-arg constructor, is neither kind.
     */
    public int contentType;
    private String contentUrl;
    private String createTime;
    private String detailSiteId;
    private String endTime;
    public String id;
    private int isTop;
    /**
     * NewsLiveBean and LiveNewBean are different types, held in liveBean and newLiveBean and read
     * through separate getters.
     */
    private NewsLiveBean liveBean;
    private String longTitle;
    public MediaBean mediaBean;
    private String mediaDetailPraiseCount;
    private String mediaId;
    private String mediaNewsVisitCount;
    private LiveNewBean newLiveBean;
    private NewsRecommBean newsRecommBean;
    public com.dravator.module_uar.bean.param.PageInfoBean pageInfoBean;
    /** Id of the topic group the item was opened from. */
    private String topicChildID;
    private int payAmount;
    public String playUrl;
    private int position;
    private String praiseCount;
    public String publishTime;
    public RadioTelevisionBean radioTelevisionBean;
    private ServiceBean serviceBean;
    /** Cover image per channel id, for items that show a different cover in some channels. */
    private java.util.Map<String, String> channelCoverImg;
    /** The media of a recommended-subscription item. */
    private com.dravator.basic.dao.model.response.subscribe.SubscribeBean subscribeBean;
    private int shareCount;
    private int signType;
    private String siteId;
    /**
     * Boxed, so unlike the int fields it can be null when no sort has been set.
     */
    public Integer sort;
    private String sourceName;
    private String startTime;
    private int state;
    private int storyType;
    public StyleCardBean styleCardBean;
    public String summary;
    private String tally;
    public String title;
    public NewsTopicBean topicBean;
    private TelevisionRadioProgramBean tvRadioProgramBean;
    private UarDataBean uarDataBean;
    public String url;
    /**
     * These flags are stored, not computed: isVideo, isLive and isTopic return them as set,
     * independent of contentType and the nested beans. Of these flags, only checked, fixed,
     * recommend and select have setters here.
     */
    private boolean audio;
    private boolean checked;
    private boolean fixed;
    private boolean live;
    private boolean radioAndTelevision;
    private boolean radioAndTelevisionProgram;
    private boolean recommend;
    private boolean select;
    private boolean shield;
    private boolean topic;
    private boolean video;
    private int commentCount;
    public String isChild;
    /**
     * A raw list with no element type, so readers must cast its elements.
     */
    private java.util.List leaderCardBeans;
    /**
     * The text form of the list pattern, separate from mListpattern.
     */
    private String listpattern;
    private String newsIsPraise;
    /**
     * Set by setOtherSiteResult(NewsContentResult); the other overload writes otherSiteInfo
     * instead.
     */
    private NewsContentResult otherSiteResult;
    private String readTime;
    public String txt;
    private int visitCount;
    public String mCoverImg_s;
    public int mListpattern;

    /**
     * Leaves every field at its default of null, 0 or false, so contentType is 0 and isArticle()
     * is false.
     */
    public NewsItemBean() {
    }

    /**
     * Sets only id and contentType, which is enough for equals, hashCode and the content-type
     * checks.
     */
    public NewsItemBean(String id, int contentType) {
        this.id = id;
        this.contentType = contentType;
    }

    public String getActivityFlag() {
        return activityFlag;
    }

    public com.dravator.basic.dao.model.response.subscribe.SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    /** The cover this item has in the given channel, or null. */
    public String getChannelCoverImg(String channelId) {
        // Returns null when the map was never set or has no entry for channelId.
        return channelCoverImg == null ? null : channelCoverImg.get(channelId);
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public String getBeanId() {
        return beanId;
    }

    public String getCarouselImg() {
        return carouselImg;
    }

    public String getCarouselImgUrl() {
        return carouselImgUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getContentId() {
        return contentId;
    }

    public Map<String, Object> getContentInfo() {
        return contentInfo;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailSiteId() {
        return detailSiteId;
    }

    /** Whether the content's detail comes from this app's own site (no other detail site given). */
    public boolean fromSameOriginalSite() {
        // TextUtils.isEmpty treats null and "" as empty, so a missing detail site counts as the
        // same site. Otherwise the id must equal getSiteId2() of the AppThemeInstance singleton,
        // and TextUtils.equals also accepts a null configured id.
        return android.text.TextUtils.isEmpty(detailSiteId)
                || android.text.TextUtils.equals(detailSiteId,
                com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().getSiteId2());
    }

    /** Whether the content was published by this app's own site (no other site given). */
    public boolean fromSamePublishSite() {
        // Runs the same check as fromSameOriginalSite but on siteId. An item can therefore be
        // published by this site while its detail comes from another, or the other way round.
        return android.text.TextUtils.isEmpty(siteId)
                || android.text.TextUtils.equals(siteId,
                com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().getSiteId2());
    }

    /** Whether the user has praised this media news ("1"). */
    public boolean mediaNewsIsPraise() {
        // Null, or any text other than "1", gives false. setNewsIsPraise(1) stores "1", while
        // setNewsIsPraise(0) stores "0", which reads as false.
        return "1".equals(newsIsPraise);
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getIsTop() {
        return isTop;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public String getMediaDetailPraiseCount() {
        return mediaDetailPraiseCount;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaNewsVisitCount() {
        return mediaNewsVisitCount;
    }

    public LiveNewBean getNewLiveBean() {
        return newLiveBean;
    }

    public NewsRecommBean getNewsRecommBean() {
        return newsRecommBean;
    }

    public com.dravator.module_uar.bean.param.PageInfoBean getPageInfoBean() {
        return pageInfoBean;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getPosition() {
        return position;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getSignType() {
        return signType;
    }

    public String getSiteId() {
        return siteId;
    }

    public Integer getSort() {
        return sort;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getStoryType() {
        return storyType;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public String getSummary() {
        return summary;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    /** The long title when asked for and present, otherwise the title. */
    public String getTitle(boolean preferLong) {
        // Example: preferLong true with longTitle "" falls back to title. The result can still be
        // null if title is null.
        return preferLong && longTitle != null && !longTitle.isEmpty() ? longTitle : title;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public TelevisionRadioProgramBean getTvRadioProgramBean() {
        return tvRadioProgramBean;
    }

    public UarDataBean getUarDataBean() {
        return uarDataBean;
    }

    public String getUrl() {
        return url;
    }

    public boolean isArticle() {
        // Derived from contentType on each call, so setContentType changes the answer at once.
        return isArticle(contentType);
    }

    /** Content types of the portal's own news (the ones that open with an article bean): article 1, video 4, audio 5. */
    public static boolean isArticle(int contentType) {
        // The two code sets share no value: 1, 4 and 5 here, and 11, 13, 14, 15 and 17 in
        // isSubscribe, so no type counts as both.
        return contentType == 1 || contentType == 4 || contentType == 5;
    }

    /**
     * Content types published by a subscribed media account (the ones that open with a media
     * bean): media article 11, short video 13, video 14, audio 15, reporter live 17.
     */
    public static boolean isSubscribe(int contentType) {
        // 12 and 16 lie between the listed codes but return false.
        return contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15
                || contentType == 17;
    }

    public boolean isAudio() {
        return audio;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isRadioAndTelevision() {
        return radioAndTelevision;
    }

    public boolean isRadioAndTelevisionProgram() {
        return radioAndTelevisionProgram;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isShield() {
        return shield;
    }

    /**
     * Computed from contentType, unlike stored flags such as isVideo.
     */
    public boolean isSubscribe() {
        return isSubscribe(contentType);
    }

    public boolean isTopic() {
        return topic;
    }

    public boolean isVideo() {
        return video;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public void setArticleBean(NewsArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public void setCarouselImg(String carouselImg) {
        this.carouselImg = carouselImg;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChild(String isChild) {
        this.isChild = isChild;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLeaderCardBeans(java.util.List leaderCardBeans) {
        this.leaderCardBeans = leaderCardBeans;
    }

    public void setListpattern(String listpattern) {
        this.listpattern = listpattern;
    }

    public void setListpattern(int listpattern) {
        // Example: 3 is stored as "3", while mListpattern, and so getItemType, stays unchanged.
        this.listpattern = String.valueOf(listpattern);
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public void setNewsIsPraise(String newsIsPraise) {
        this.newsIsPraise = newsIsPraise;
    }

    public void setOtherSiteResult(NewsContentResult otherSiteResult) {
        this.otherSiteResult = otherSiteResult;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getIsChild() {
        return isChild;
    }

    public java.util.List getLeaderCardBeans() {
        return leaderCardBeans;
    }

    public String getListpattern() {
        return listpattern;
    }

    public String getNewsIsPraise() {
        return newsIsPraise;
    }

    public NewsContentResult getOtherSiteResult() {
        return otherSiteResult;
    }

    public String getReadTime() {
        return readTime;
    }

    public String getTxt() {
        return txt;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public String getTopicChildID() {
        return topicChildID;
    }

    public void setTopicChildID(String topicChildID) {
        this.topicChildID = topicChildID;
    }

    public String getCarouselColor() {
        return carouselColor;
    }

    public void setPraiseCount(int praiseCount) {
        // Stores decimal text, so 25 becomes "25" and matches what the String overload would hold.
        this.praiseCount = String.valueOf(praiseCount);
    }

    public void setNewsIsPraise(int newsIsPraise) {
        // 1 becomes "1", which mediaNewsIsPraise reads as true; any other number reads as false.
        this.newsIsPraise = String.valueOf(newsIsPraise);
    }

    /** The other site's info for paid content that comes from another site. */
    private OtherSiteResult otherSiteInfo;

    /**
     * Shares its name with setOtherSiteResult(NewsContentResult) but stores into a different
     * field. A bare null argument matches both overloads and does not compile without a cast.
     */
    public void setOtherSiteResult(OtherSiteResult otherSiteResult) {
        this.otherSiteInfo = otherSiteResult;
    }

    /** Items with the same id are the same news (the feed's sticky and style-card merges match them in a HashSet). */
    @Override
    public boolean equals(Object o) {
        // Two items with null ids are equal only when they are the same object. id is a public
        // field and also has setId, so changing it while the item sits in a hash set leaves the
        // item under its old hash.
        return this == o || o instanceof NewsItemBean && id != null && id.equals(((NewsItemBean) o).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id falls back to the identity hash, matching
        // identity-only equality for such items.
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }
}
