/*
 * Request parameters made of channelCode, channelId, code, pid, siteId, siteCode, a long version,
 * a useLocalSort flag and a styleCardJsonPath. Only channelId, styleCardJsonPath and version have
 * setters, and each writes both the field and the inherited map. The Parcel constructor restores
 * all nine fields from the map, reading version with longOf and useLocalSort with booleanOf. The
 * other six fields have getters but no setter here. They hold values only when the map given to
 * the Parcel constructor already has their keys.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class NewsStyleCardParams extends BaseParam {

    private String channelCode;
    private String channelId;
    private String code;
    private String pid;
    private String siteId;
    private long version;
    private boolean useLocalSort;
    private String styleCardJsonPath;
    private String siteCode;

    public NewsStyleCardParams() {
    }

    protected NewsStyleCardParams(Parcel in) {
        super(in);
        channelCode = map.get("channelCode");
        channelId = map.get("channelId");
        code = map.get("code");
        pid = map.get("pid");
        siteId = map.get("siteId");
        version = longOf("version");
        useLocalSort = booleanOf("useLocalSort");
        styleCardJsonPath = map.get("styleCardJsonPath");
        siteCode = map.get("siteCode");
    }

    public static final Creator<NewsStyleCardParams> CREATOR = new Creator<NewsStyleCardParams>() {
        @Override
        public NewsStyleCardParams createFromParcel(Parcel in) {
            return new NewsStyleCardParams(in);
        }

        @Override
        public NewsStyleCardParams[] newArray(int size) {
            return new NewsStyleCardParams[size];
        }
    };

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCode() {
        return code;
    }

    public String getPid() {
        return pid;
    }

    public String getSiteId() {
        return siteId;
    }

    public long getVersion() {
        return version;
    }

    public boolean isUseLocalSort() {
        return useLocalSort;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
        put("styleCardJsonPath", styleCardJsonPath);
    }

    public void setVersion(long version) {
        this.version = version;
        // Stored as a long and read back by longOf("version") in the Parcel constructor.
        put("version", version);
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public String getSiteCode() {
        return siteCode;
    }
}
