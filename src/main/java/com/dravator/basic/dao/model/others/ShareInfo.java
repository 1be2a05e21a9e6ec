package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;

public class ShareInfo {

    private Bitmap bitmap;
    private String coverImg;
    public String id;
    private String isCollect;
    private String liveState;
    private int mediaCheckState;
    public String mediaId;
    private String pubTime;
    private String removeDetailParamShareUrl;
    private String sharePoster;
    public String shareTitle;
    public String shareUrl;
    public int type;
    private int mListPattern;
    public String channelId;
    public String channelName;
    public String sharePic;
    public String shareSummary;
    public boolean hideReport;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public String getIsCollect() {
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

    public int getmListPattern() {
        return mListPattern;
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
        ShareInfo info = new ShareInfo();
        if (bean != null) {
            info.shareTitle = bean.getTitle();
            info.shareUrl = bean.getLinkUrl();
            info.shareSummary = bean.getSummary();
            info.sharePic = bean.getImageUrl();
        }
        return info;
    }
}
