/*
 * Describes one styled card in a feed: its kind, channel, headline, logo, and nested lists of
 * channels, news items, minsheng entries and cloud items. It implements Parcelable by turning the
 * whole object into a single Gson JSON string. As a result, every non-static, non-transient field,
 * nested lists included, crosses a parcel without per-field code. Some fields are public and can
 * be assigned directly; the others change only through their setters.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.ChannelBean;
import java.util.List;

public class StyleCardBean implements android.os.Parcelable {

    /**
     * Public, like channelId, headImg, title and jsonPath, so these can be written without going
     * through a setter.
     */
    public int cardType;
    private List<ChannelBean> channelBeans;
    private String channelCode;
    public String channelId;
    private List<NewsItemBean> contentList;
    private String fromChannelName;
    public String headImg;
    private String id;
    private String logo;
    private int logoRes;
    private List<MinshengBean> minshengBeans;
    private String showType;
    public String title;
    private boolean substation;
    private List<CloudRctBean> cloudRctmentBeans;
    public String jsonPath;

    public int getCardType() {
        return cardType;
    }

    public List<ChannelBean> getChannelBeans() {
        return channelBeans;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public String getFromChannelName() {
        return fromChannelName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public List<MinshengBean> getMinshengBeans() {
        return minshengBeans;
    }

    public String getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSubstation() {
        return substation;
    }

    public void setChannelBeans(List<ChannelBean> channelBeans) {
        this.channelBeans = channelBeans;
    }

    public void setCloudRctmentBeans(List<CloudRctBean> cloudRctmentBeans) {
        this.cloudRctmentBeans = cloudRctmentBeans;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMinshengBeans(List<MinshengBean> minshengBeans) {
        this.minshengBeans = minshengBeans;
    }

    public List<CloudRctBean> getCloudRctmentBeans() {
        return cloudRctmentBeans;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /** Parcelled as its Gson JSON. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The flags argument is ignored. Nested beans must also be serializable by Gson, and a new
        // Gson instance is built on each call.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<StyleCardBean> CREATOR = new Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(android.os.Parcel in) {
            // Reads back the single string written by writeToParcel, so the two sides must stay
            // symmetric: exactly one writeString and one readString.
            return new com.google.gson.Gson().fromJson(in.readString(), StyleCardBean.class);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            return new StyleCardBean[size];
        }
    };
}
