/*
 * Builds the request for recommendations related to one content. Each value is kept twice: in its
 * own field for the getter, and in the inherited map via put. After parceling, the fields are
 * rebuilt from that map, so the map is the copy that travels.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

/**
 * Request of the recommendations related to one content (site, channel, device, member, content).
 */
public class GetRelatedRecomListParams extends BaseListParam {

    private String siteId;
    private String channelId;
    private String deviceId;
    private String userId;
    private String contentId;

    public GetRelatedRecomListParams() {
    }

    /**
     * The parcel constructor reads no field on its own. super(in) restores the inherited map
     * first, and each field is then read back from it under the key its setter uses. A key spelled
     * differently here would lose that field.
     */
    protected GetRelatedRecomListParams(Parcel in) {
        super(in);
        siteId = map.get("siteId");
        channelId = map.get("channelId");
        deviceId = map.get("deviceId");
        userId = map.get("userId");
        contentId = map.get("contentId");
    }

    public static final Creator<GetRelatedRecomListParams> CREATOR = new Creator<GetRelatedRecomListParams>() {
        @Override
        public GetRelatedRecomListParams createFromParcel(Parcel in) {
            return new GetRelatedRecomListParams(in);
        }

        @Override
        public GetRelatedRecomListParams[] newArray(int size) {
            return new GetRelatedRecomListParams[size];
        }
    };

    public void setSiteId(String siteId) {
        this.siteId = siteId;
        // Writing the map entry too keeps the getter and the map in step. A field assigned without
        // put would not come back from a parcel.
        put("siteId", siteId);
    }

    public String getSiteId() {
        return siteId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    public String getChannelId() {
        return channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        put("deviceId", deviceId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    public String getUserId() {
        return userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        put("contentId", contentId);
    }

    public String getContentId() {
        return contentId;
    }
}
