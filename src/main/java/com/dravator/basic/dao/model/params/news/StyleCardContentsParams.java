/*
 * Paged request parameters made of channelCode, channelId, code, longCode, jsonPath, otherChannel,
 * otherSite, styleCardId, the two ints sourceType and styleCardType, and a useCache flag. Every
 * one of the eleven setters writes its field and puts the same value into the inherited map under
 * the field's name. The map therefore holds every value that was set. The Parcel constructor
 * copies each entry back, using map.get for the eight strings, intOf for the two ints and
 * booleanOf for the flag. Unlike in NewsContentListParams, jsonPath here is put into the map as
 * well.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class StyleCardContentsParams extends BaseListParam {

    private String channelCode;
    private String channelId;
    private String code;
    private String jsonPath;
    private String longCode;
    private String otherChannel;
    private String otherSite;
    private int sourceType;
    private String styleCardId;
    private int styleCardType;
    private boolean useCache;

    public StyleCardContentsParams() {
    }

    protected StyleCardContentsParams(Parcel in) {
        // Comes first, as Java requires, and the map reads below follow it.
        super(in);
        channelCode = map.get("channelCode");
        channelId = map.get("channelId");
        code = map.get("code");
        jsonPath = map.get("jsonPath");
        longCode = map.get("longCode");
        otherChannel = map.get("otherChannel");
        otherSite = map.get("otherSite");
        sourceType = intOf("sourceType");
        styleCardId = map.get("styleCardId");
        styleCardType = intOf("styleCardType");
        // booleanOf pairs with the boolean that setUseCache puts under the same key.
        useCache = booleanOf("useCache");
    }

    public static final Creator<StyleCardContentsParams> CREATOR = new Creator<StyleCardContentsParams>() {
        @Override
        public StyleCardContentsParams createFromParcel(Parcel in) {
            return new StyleCardContentsParams(in);
        }

        @Override
        public StyleCardContentsParams[] newArray(int size) {
            return new StyleCardContentsParams[size];
        }
    };

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        put("channelCode", channelCode);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    public void setCode(String code) {
        this.code = code;
        put("code", code);
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
        put("jsonPath", jsonPath);
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
        put("longCode", longCode);
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
        put("otherChannel", otherChannel);
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
        put("otherSite", otherSite);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
        // The int is stored unchanged and read back by intOf("sourceType"); no range is enforced
        // here.
        put("sourceType", sourceType);
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
        put("styleCardId", styleCardId);
    }

    public void setStyleCardType(int styleCardType) {
        this.styleCardType = styleCardType;
        put("styleCardType", styleCardType);
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
        // The flag is put into the map like every other value here, rather than being kept only in
        // a field.
        put("useCache", useCache);
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCode() {
        return code;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getStyleCardId() {
        return styleCardId;
    }

    public int getStyleCardType() {
        return styleCardType;
    }

    /**
     * Named with get rather than is, unlike isUseLocalSort and isRequestJson in the other
     * parameter classes.
     */
    public boolean getUseCache() {
        return useCache;
    }
}
