/*
 * Gathers the options for a channel list request: string codes and paths, source and other-channel
 * or site strings, plus two boolean flags. Each setter writes its field and the same-named map
 * key, and the parcel constructor reads all nine keys back after BaseParam has restored the map,
 * so any new field needs a matching setter key and constructor line.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ChannelListParams extends BaseParam {

    private String code;
    private String jsonPath;
    private String longCode;
    private String pid;
    private boolean useCache;
    private boolean useLocalSort;
    private String sourceType;
    private String otherChannel;
    private String otherSite;

    public ChannelListParams() {
    }

    protected ChannelListParams(Parcel in) {
        super(in);
        code = map.get("code");
        jsonPath = map.get("jsonPath");
        longCode = map.get("longCode");
        pid = map.get("pid");
        // The two flags go through booleanOf, the string fields through map.get; the key names
        // match those used by the setters.
        useCache = booleanOf("useCache");
        useLocalSort = booleanOf("useLocalSort");
        sourceType = map.get("sourceType");
        otherChannel = map.get("otherChannel");
        otherSite = map.get("otherSite");
    }

    public static final Creator<ChannelListParams> CREATOR = new Creator<ChannelListParams>() {
        @Override
        public ChannelListParams createFromParcel(Parcel in) {
            return new ChannelListParams(in);
        }

        @Override
        public ChannelListParams[] newArray(int size) {
            return new ChannelListParams[size];
        }
    };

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

    public void setPid(String pid) {
        this.pid = pid;
        put("pid", pid);
    }

    /**
     * The getter for this flag is named getUseCache, not isUseCache, unlike isUseLocalSort below.
     */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
        put("useCache", useCache);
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

    public String getPid() {
        return pid;
    }

    public boolean getUseCache() {
        return useCache;
    }

    public boolean isUseLocalSort() {
        return useLocalSort;
    }

    /**
     * Mirrors the flag into the map so it survives a parcel round trip like the other fields.
     */
    public void setUseLocalSort(boolean useLocalSort) {
        this.useLocalSort = useLocalSort;
        put("useLocalSort", useLocalSort);
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
        put("sourceType", sourceType);
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
        put("otherChannel", otherChannel);
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
        put("otherSite", otherSite);
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public String getOtherSite() {
        return otherSite;
    }
}
