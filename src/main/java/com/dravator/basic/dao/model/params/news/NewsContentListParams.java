/*
 * Paged request parameters with a channel id, a long version and a long millisecond timestamp, all
 * mirrored into the inherited map. Two further values, jsonPath and requestJson, are kept only in
 * fields and never put into the map. The Parcel constructor restores only from the map. An
 * instance rebuilt from a Parcel therefore has jsonPath null and requestJson false until they are
 * set again.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class NewsContentListParams extends BaseListParam {

    private String channelId;
    private long version;
    private long currentTimeMillis;
    /** Static JSON list address; read by the client, not sent. */
    private String jsonPath;
    /** Whether the list is fetched from jsonPath instead of the parameter endpoint; not sent. */
    private boolean requestJson;

    public NewsContentListParams() {
    }

    protected NewsContentListParams(Parcel in) {
        super(in);
        channelId = map.get("channelId");
        // Both long entries are read through longOf, matching the long values that setVersion and
        // setCurrentTimeMillis put.
        version = longOf("version");
        currentTimeMillis = longOf("currentTimeMillis");
    }

    public static final Creator<NewsContentListParams> CREATOR = new Creator<NewsContentListParams>() {
        @Override
        public NewsContentListParams createFromParcel(Parcel in) {
            return new NewsContentListParams(in);
        }

        @Override
        public NewsContentListParams[] newArray(int size) {
            return new NewsContentListParams[size];
        }
    };

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    public String getChannelId() {
        return channelId;
    }

    public void setVersion(long version) {
        this.version = version;
        put("version", version);
    }

    public long getVersion() {
        return version;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        put("currentTimeMillis", currentTimeMillis);
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public boolean isRequestJson() {
        return requestJson;
    }
}
