/*
 * Share-sheet data for the different kinds of content in the app. Each static getShareInfo
 * overload creates a new ShareInfo and copies the fields of one source type into it, picking a
 * fallback where the source has two candidate values. A null source still yields a ShareInfo with
 * every field at its default, so none of the overloads returns null. convertDetailShareUrl
 * separately adds the detail query parameters to a share link, and the O2O overload also attaches
 * a poster callback.
 */
package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;

import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OPostImageCallback;

public class ShareInfo {

    /**
     * Public and also settable through setBitmap, so callers may set it either way; no
     * getShareInfo overload fills it.
     */
    public Bitmap bitmap;
    private String coverImg;
    public String id;
    private int isCollect;
    private String liveState;
    private int mediaCheckState;
    public String mediaId;
    private String pubTime;
    private String removeDetailParamShareUrl;
    private String sharePoster;
    public String shareTitle;
    public String shareUrl;
    public int type;
    /**
     * Filled only by the NewsArticleBean overload and by setmListPattern; getmListPattern and
     * getMListPattern both read this same field.
     */
    private int mListPattern;
    /** Makes the poster of a local-life page (type 1004) on request of the share sheet. */
    private O2OPostImageCallback localLifePostImageCallback;
    /**
     * channelId and channelName are filled by the NewsArticleBean, ArticleDetailResult and
     * MediaBean overloads and stay null for the other sources.
     */
    public String channelId;
    public String channelName;
    /**
     * Several overloads copy sharePic into coverImg as well, so the two fields hold one picture.
     */
    public String sharePic;
    public String shareSummary;
    /**
     * Stays false unless a caller assigns it, since no method here sets it; it is read through
     * getHideReport.
     */
    public boolean hideReport;
    /** WeChat mini program the link opens in when shared to WeChat: its id, page path and type. */
    public String minId;
    public String minPath;
    public String minType;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getLiveState() {
        return liveState;
    }

    public int getMediaCheckState() {
        return mediaCheckState;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getRemoveDetailParamShareUrl() {
        return removeDetailParamShareUrl;
    }

    public String getSharePoster() {
        return sharePoster;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the same value as getMListPattern; both names read mListPattern.
     */
    public int getmListPattern() {
        return mListPattern;
    }

    public void setmListPattern(int mListPattern) {
        this.mListPattern = mListPattern;
    }

    /**
     * Null unless set through setLocalLifePostImageCallback or the two-argument ShareData
     * overload.
     */
    public O2OPostImageCallback getLocalLifePostImageCallback() {
        return localLifePostImageCallback;
    }

    public void setLocalLifePostImageCallback(O2OPostImageCallback localLifePostImageCallback) {
        this.localLifePostImageCallback = localLifePostImageCallback;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMListPattern() {
        return mListPattern;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public boolean getHideReport() {
        return hideReport;
    }

    /** Share data of a link shared from a mini program (UniManager's "share" event). */
    public static ShareInfo getShareInfo(UniShareBean bean) {
        // Only the four text and image values are copied; id and type stay at null and 0.
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            info.shareTitle = bean.getTitle();
            info.shareUrl = bean.getLinkUrl();
            info.shareSummary = bean.getSummary();
            info.sharePic = bean.getImageUrl();
        }
        return info;
    }

    /** Share data of a vote page (VoteDetailFragment's share button). */
    public static ShareInfo getShareInfo(com.dravator.basic.dao.model.response.news.VoteDetailResult bean) {
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            // The vote, survey and entry overloads copy the same four values (id, title, url and
            // publish time) and leave summary and picture null.
            info.id = bean.getId();
            info.shareTitle = bean.getTitle();
            info.shareUrl = bean.getUrl();
            info.pubTime = bean.getPublishTime();
        }
        return info;
    }

    /** Share data of a survey page (SurveyDetailFragment's share button). */
    public static ShareInfo getShareInfo(com.dravator.basic.dao.model.response.news.SurveyDetailResult bean) {
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            info.id = bean.getId();
            info.shareTitle = bean.getTitle();
            info.shareUrl = bean.getUrl();
            info.pubTime = bean.getPublishTime();
        }
        return info;
    }

    /** Share data of a topic page (TopicDetailActivity's share button). */
    public static ShareInfo getShareInfo(com.dravator.basic.dao.model.response.topic.TopicDetailResult bean) {
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            info.id = bean.getId();
            // A fixed type of 6 is used here instead of one taken from the bean.
            info.type = 6;
            info.shareTitle = bean.getTitle();
            info.shareUrl = bean.getUrl();
            info.shareSummary = bean.getDescription();
            info.sharePic = bean.getMTopicLogo();
            // The topic logo serves as both the share picture and the cover.
            info.coverImg = info.sharePic;
            info.pubTime = bean.getPublishTime();
        }
        return info;
    }

    /** Share data of an entry page (EntryDetailFragment's share button). */
    public static ShareInfo getShareInfo(com.dravator.basic.dao.model.response.news.EntryDetailResult bean) {
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            info.id = bean.getId();
            info.shareTitle = bean.getTitle();
            info.shareUrl = bean.getUrl();
            info.pubTime = bean.getPublishTime();
        }
        return info;
    }

    /** Share data of a news article (feed card, article detail). */
    public static ShareInfo getShareInfo(com.dravator.basic.dao.model.response.news.NewsArticleBean bean) {
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            info.id = bean.getId();
            // type comes from the article's own content type.
            info.type = bean.getContentType();
            info.shareTitle = bean.getTitle();
            info.shareUrl = bean.getUrl();
            info.shareSummary = bean.getDescription();
            // The small cover wins when present. TextUtils.isEmpty treats null and a zero-length
            // string alike, so a null getMCoverImg_s gives getCoverImg instead.
            info.sharePic = android.text.TextUtils.isEmpty(bean.getMCoverImg_s()) ? bean.getCoverImg() : bean.getMCoverImg_s();
            info.coverImg = info.sharePic;
            info.pubTime = bean.getPublishTime();
            info.channelId = bean.getChannelId();
            info.channelName = bean.getChannelName();
            // Only this overload copies the list pattern; the ArticleDetailResult overload below
            // leaves it at 0.
            info.mListPattern = bean.getMListpattern();
        }
        return info;
    }

    /** Share data of an article detail (NewsDetailActivity). */
    public static ShareInfo getShareInfo(com.dravator.basic.dao.model.response.news.ArticleDetailResult bean) {
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            info.id = bean.getId();
            info.type = bean.getContentType();
            info.shareTitle = bean.getTitle();
            info.shareUrl = bean.getUrl();
            info.shareSummary = bean.getDescription();
            info.sharePic = android.text.TextUtils.isEmpty(bean.getMCoverImg_s()) ? bean.getCoverImg() : bean.getMCoverImg_s();
            info.coverImg = info.sharePic;
            info.pubTime = bean.getPublishTime();
            info.channelId = bean.getChannelId();
            info.channelName = bean.getChannelName();
        }
        return info;
    }

    /**
     * Share link of a detail page. An external link is shared as it is; an in-app page carries the
     * content id, its type and whether praising is open as query parameters (ones already in the
     * url are kept).
     */
    public static String convertDetailShareUrl(String url, int contentType, String id, boolean isLink, int openPraise) {
        // A null or empty url comes back as it was, as does any url when isLink is true, so
        // external links keep their exact form.
        if (android.text.TextUtils.isEmpty(url) || isLink) {
            return url;
        }
        // The url is expected to be hierarchical: an opaque uri of the form scheme:text makes
        // Uri.getQueryParameter throw UnsupportedOperationException.
        android.net.Uri uri = android.net.Uri.parse(url);
        android.net.Uri.Builder builder = uri.buildUpon();
        // id is added only when the url lacks one and id is non-null. For example, url
        // "detail?id=9" with id "5" keeps id=9.
        if (uri.getQueryParameter("id") == null && id != null) {
            builder.appendQueryParameter("id", id);
        }
        // contentType and openPraise are always filled when absent. Continuing the example with
        // contentType 1 and openPraise 0, the result is "detail?id=9&contentType=1&openPraise=0".
        if (uri.getQueryParameter("contentType") == null) {
            builder.appendQueryParameter("contentType", String.valueOf(contentType));
        }
        if (uri.getQueryParameter("openPraise") == null) {
            builder.appendQueryParameter("openPraise", String.valueOf(openPraise));
        }
        // appendQueryParameter encodes each value, so an id with spaces or symbols still forms a
        // valid query.
        return builder.build().toString();
    }

    /** Share data of a media account's news (feed card, media detail). */
    public static ShareInfo getShareInfo(com.dravator.basic.dao.model.response.subscribe.MediaBean bean) {
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            info.id = bean.getId();
            // Only this overload fills mediaId.
            info.mediaId = bean.getMediaId();
            info.type = bean.getContentType();
            info.shareTitle = bean.getTitle();
            // The dedicated share url is preferred; the plain url is the fallback when it is null
            // or empty.
            info.shareUrl = android.text.TextUtils.isEmpty(bean.getShareUrl()) ? bean.getUrl() : bean.getShareUrl();
            info.shareSummary = bean.getSummary();
            info.sharePic = bean.getCoverImg();
            info.coverImg = bean.getCoverImg();
            info.pubTime = bean.getPublishTime();
            info.channelId = bean.getChannelId();
            info.channelName = bean.getChannelName();
        }
        return info;
    }

    /** Share data of a radio/TV live channel (type 23, as the channel's detail page shares it). */
    public static ShareInfo getShareInfo(com.dravator.basic.dao.model.response.rtf.RTFLiveBean bean) {
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            info.id = bean.getId();
            info.type = 23;
            // The channel name is preferred as the title, falling back to the bean title when
            // empty; the summary is the current live programme name.
            info.shareTitle = android.text.TextUtils.isEmpty(bean.getChannelName()) ? bean.getTitle() : bean.getChannelName();
            info.shareUrl = bean.getShareUrl();
            info.shareSummary = bean.getLiveProgramName();
            info.sharePic = bean.getCoverImg();
            info.coverImg = bean.getCoverImg();
        }
        return info;
    }

    /** Share data an H5 page passes through the JS bridge. */
    public static ShareInfo getShareInfo(ShareData data) {
        ShareInfo info = new ShareInfo();
        if (data != null) {
            info.shareTitle = data.getTitle();
            info.shareUrl = data.getUrl();
            info.shareSummary = data.getContent();
            info.sharePic = data.getImageUrl();
        }
        return info;
    }

    /** Share data of an O2O client page; the callback receives the poster image when one is made. */
    public static ShareInfo getShareInfo(ShareData data, O2OPostImageCallback postImageCallback) {
        // The plain ShareData overload never returns null, so the callback is attached even when
        // data is null.
        ShareInfo info = getShareInfo(data);
        info.setLocalLifePostImageCallback(postImageCallback);
        return info;
    }

    /** Share data of a community post (PostDetailActivity, ScPostDetailActivity): text and first picture. */
    public static ShareInfo getShareInfo(com.dravator.basic.dao.model.response.strait.PostData bean) {
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            info.id = bean.getId();
            // A post without a title uses its content as the title, so the text can appear as both
            // title and summary.
            info.shareTitle = android.text.TextUtils.isEmpty(bean.getTitle()) ? bean.getContent() : bean.getTitle();
            info.shareSummary = bean.getContent();
            // Only the first attached file gives the picture, its cover image before its path;
            // with no files, sharePic and coverImg stay null.
            if (bean.getFiles() != null && !bean.getFiles().isEmpty()) {
                com.dravator.basic.dao.model.response.strait.PostFileData file = bean.getFiles().get(0);
                info.sharePic = android.text.TextUtils.isEmpty(file.getCoverImg()) ? file.getPath() : file.getCoverImg();
                info.coverImg = info.sharePic;
            }
            // The publish time is the post's creation time.
            info.pubTime = bean.getCreatetime();
        }
        return info;
    }
}
