/*
 * Extends CommonParams with an application name and a redirect link for a login request. Both
 * values are written to Parcels after the parent's fields. getMap adds them to the request map and
 * then appends a signature over that map under the key un.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;

import app.advert.RsaUtils;

import java.util.HashMap;

public class O2OLoginParams extends CommonParams {

    public O2OLoginParams() {
    }
    private String application;
    private String ryredirect;

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getRyredirect() {
        return ryredirect;
    }

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }

    /**
     * The order is application, then ryredirect. The Parcel constructor reads them back in that
     * order, so both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(application);
        dest.writeString(ryredirect);
    }

    public O2OLoginParams(Parcel in) {
        super(in);
        application = in.readString();
        ryredirect = in.readString();
    }

    public static final Parcelable.Creator<O2OLoginParams> CREATOR = new Parcelable.Creator<O2OLoginParams>() {
        @Override
        public O2OLoginParams createFromParcel(Parcel in) {
            return new O2OLoginParams(in);
        }

        @Override
        public O2OLoginParams[] newArray(int size) {
            return new O2OLoginParams[size];
        }
    };

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        // Null or empty values are omitted, so in that case the signature covers only the keys
        // that are present.
        if (!TextUtils.isEmpty(application)) map.put("application", application);
        if (!TextUtils.isEmpty(ryredirect)) map.put("ryredirect", ryredirect);
        // A copy is signed, so adding un to map afterwards does not change the input that was
        // signed.
        map.put("un", RsaUtils.buildSignature(new HashMap<String, String>(map)));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
