/*
 * List parameters with eight values: path and code strings, a channel id, an int version, a
 * requestJson flag and a currentTimeMillis string. Setters write a field and the same-named map
 * key, and the parcel constructor reads all eight keys back after BaseListParam has restored the
 * map.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class AlreadyPraiseVideoListParams extends BaseListParam {

    private String carouselJsonPath;
    private String channelId;
    private String jsonPath;
    private String siteCode;
    private String styleCardJsonPath;
    private int version;
    private boolean requestJson;
    private String currentTimeMillis;

    public AlreadyPraiseVideoListParams() {
    }

    /**
     * String fields come from map.get, version from intOf and requestJson from booleanOf.
     */
    protected AlreadyPraiseVideoListParams(Parcel in) {
        super(in);
        // carouselJsonPath, siteCode and styleCardJsonPath have no setters, so they get values
        // only here, from whatever the map holds.
        carouselJsonPath = map.get("carouselJsonPath");
        channelId = map.get("channelId");
        jsonPath = map.get("jsonPath");
        siteCode = map.get("siteCode");
        styleCardJsonPath = map.get("styleCardJsonPath");
        version = intOf("version");
        requestJson = booleanOf("requestJson");
        currentTimeMillis = map.get("currentTimeMillis");
    }

    public static final Creator<AlreadyPraiseVideoListParams> CREATOR = new Creator<AlreadyPraiseVideoListParams>() {
        @Override
        public AlreadyPraiseVideoListParams createFromParcel(Parcel in) {
            return new AlreadyPraiseVideoListParams(in);
        }

        @Override
        public AlreadyPraiseVideoListParams[] newArray(int size) {
            return new AlreadyPraiseVideoListParams[size];
        }
    };

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public int getVersion() {
        return version;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    /**
     * Each setter below updates its field and map key together so the value survives a parcel
     * round trip.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    /**
     * Kept as a string, so any conversion of a time value is left to the caller.
     */
    public void setCurrentTimeMillis(String currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        put("currentTimeMillis", currentTimeMillis);
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
        put("jsonPath", jsonPath);
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
        put("requestJson", requestJson);
    }

    /**
     * Stored through the int overload of put and read back with intOf in the parcel constructor.
     */
    public void setVersion(int version) {
        this.version = version;
        put("version", version);
    }

    public String getCurrentTimeMillis() {
        return currentTimeMillis;
    }
}
