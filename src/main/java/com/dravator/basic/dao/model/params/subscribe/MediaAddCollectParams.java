/*
 * Holds six string arguments on top of BaseListParam: channelId, contentId, deviceId, mediaId,
 * siteId and userId. Each setter keeps its field and the map entry of the same name in step. When
 * the object is recreated from a Parcel, super(in) restores the map and the constructor copies
 * each of the six keys back into its field. No value is checked or converted, so a null passed to
 * a setter is stored and handed to put as it is.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class MediaAddCollectParams extends BaseListParam {

    private String channelId;
    private String contentId;
    private String deviceId;
    private String mediaId;
    private String siteId;
    private String userId;

    public MediaAddCollectParams() {
    }

    /**
     * super(in) must run before these lookups, which all depend on the map it restores. A key
     * never set before parceling leaves its field as whatever the lookup returns for a missing
     * key.
     */
    protected MediaAddCollectParams(Parcel in) {
        super(in);
        channelId = map.get("channelId");
        contentId = map.get("contentId");
        deviceId = map.get("deviceId");
        mediaId = map.get("mediaId");
        siteId = map.get("siteId");
        userId = map.get("userId");
    }

    /**
     * Required by Android's Parcelable contract, which looks this field up by name; renaming it
     * would stop the framework from rebuilding instances.
     */
    public static final Creator<MediaAddCollectParams> CREATOR = new Creator<MediaAddCollectParams>() {
        @Override
        public MediaAddCollectParams createFromParcel(Parcel in) {
            return new MediaAddCollectParams(in);
        }

        @Override
        public MediaAddCollectParams[] newArray(int size) {
            return new MediaAddCollectParams[size];
        }
    };

    /**
     * Setter and map key share the name channelId. The constructor above reads the same literal,
     * so both places have to change together.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        put("contentId", contentId);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        put("deviceId", deviceId);
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        put("mediaId", mediaId);
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
        put("siteId", siteId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUserId() {
        return userId;
    }
}
