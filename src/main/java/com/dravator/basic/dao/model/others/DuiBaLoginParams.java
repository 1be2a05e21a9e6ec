/*
 * Extends CommonParams with one redirect link for a login request. It carries the link across
 * Parcels and adds it to the request map before signing that map.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;

import app.advert.RsaUtils;

import java.util.HashMap;

/**
 * 对吧免登录参数
 */
public class DuiBaLoginParams extends CommonParams {

    public DuiBaLoginParams() {
    }
    private String dbredirect; //要打开的对吧的链接

    public String getDbredirect() {
        return dbredirect;
    }

    public void setDbredirect(String dbredirect) {
        this.dbredirect = dbredirect;
    }

    /**
     * Writes dbredirect after the parent's fields; the Parcel constructor must read it back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(dbredirect);
    }

    public DuiBaLoginParams(Parcel in) {
        super(in);
        dbredirect = in.readString();
    }

    public static final Parcelable.Creator<DuiBaLoginParams> CREATOR = new Parcelable.Creator<DuiBaLoginParams>() {
        @Override
        public DuiBaLoginParams createFromParcel(Parcel in) {
            return new DuiBaLoginParams(in);
        }

        @Override
        public DuiBaLoginParams[] newArray(int size) {
            return new DuiBaLoginParams[size];
        }
    };

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        // The field is sent under the key ryredirect, not dbredirect, and is left out when null or
        // empty.
        if (!TextUtils.isEmpty(dbredirect)) map.put("ryredirect", dbredirect);
        // Signs a copy of the map built so far, so the signature covers every entry except un
        // itself.
        map.put("un", RsaUtils.buildSignature(new HashMap<String, String>(map)));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
