/*
 * Holds the values for a carousel list request: a long version and four strings (carouselJsonPath,
 * channelCode, channelId and siteCode). Each setter assigns its field and puts the same value into
 * the inherited map under the field's own name. When the object is rebuilt from a Parcel, the
 * constructor lets super(in) run and then copies each map entry back into its field. It uses
 * longOf for the numeric version and map.get for the strings.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class CarouseListParams extends BaseParam {

    private long version;
    private String carouselJsonPath;
    private String channelCode;
    private String channelId;
    private String siteCode;

    public CarouseListParams() {
    }

    protected CarouseListParams(Parcel in) {
        super(in);
        // Read with longOf rather than map.get because this field is a long, while the other
        // entries are assigned straight to String fields.
        version = longOf("version");
        carouselJsonPath = map.get("carouselJsonPath");
        channelCode = map.get("channelCode");
        channelId = map.get("channelId");
        siteCode = map.get("siteCode");
    }

    public static final Creator<CarouseListParams> CREATOR = new Creator<CarouseListParams>() {
        @Override
        public CarouseListParams createFromParcel(Parcel in) {
            return new CarouseListParams(in);
        }

        @Override
        public CarouseListParams[] newArray(int size) {
            return new CarouseListParams[size];
        }
    };

    public long getVersion() {
        return version;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
        put("carouselJsonPath", carouselJsonPath);
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        put("channelCode", channelCode);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
        put("siteCode", siteCode);
    }

    public void setVersion(long version) {
        this.version = version;
        // The long is passed to put unchanged, and the Parcel constructor reads it back with
        // longOf("version").
        put("version", version);
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getSiteCode() {
        return siteCode;
    }
}
