/*
 * Request parameters made of four text values: a device token, a latitude, a longitude and a
 * token. Each is stored twice, in a field for its getter and under a same-named map key through
 * put. The setters write both copies, and the Parcel constructor refills all four fields from map
 * once super(in) has finished.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ReporterUploadParams extends BaseParam {

    private String deviceToken;
    /**
     * Coordinates are held as strings, so nothing here parses, checks or rounds them; a caller's
     * "30.5" goes out exactly as "30.5".
     */
    private String latitude;
    private String longitude;
    private String token;

    public ReporterUploadParams() {
    }

    protected ReporterUploadParams(Parcel in) {
        super(in);
        // These reads must follow super(in), because map is only ready once the base constructor
        // has run; a key absent from map leaves its field null.
        deviceToken = map.get("deviceToken");
        latitude = map.get("latitude");
        longitude = map.get("longitude");
        token = map.get("token");
    }

    public static final Creator<ReporterUploadParams> CREATOR = new Creator<ReporterUploadParams>() {
        @Override
        public ReporterUploadParams createFromParcel(Parcel in) {
            return new ReporterUploadParams(in);
        }

        @Override
        public ReporterUploadParams[] newArray(int size) {
            return new ReporterUploadParams[size];
        }
    };

    /**
     * Each setter updates the field and the map entry together; doing only one would make the
     * getter and the sent value disagree.
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        put("deviceToken", deviceToken);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        put("latitude", latitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        put("longitude", longitude);
    }

    public void setToken(String token) {
        this.token = token;
        put("token", token);
    }

    /**
     * Getters return the fields, not map.
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getToken() {
        return token;
    }
}
