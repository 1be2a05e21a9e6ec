/*
 * Carries modularId and cottageId as strings in the inherited map, and keeps no fields of its own.
 * The numeric constructor converts both values with String.valueOf before storing them, so the map
 * holds the same text whichever constructor is used.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class BindRankModilarParam extends BaseParam {


    public BindRankModilarParam() {
    }

    /**
     * put runs on a map the implicit no-argument super constructor has already set up, so both
     * keys are in place once construction ends.
     */
    public BindRankModilarParam(String modularId, String cottageId) {
        put("modularId", modularId);
        put("cottageId", cottageId);
    }

    public BindRankModilarParam(int modularId, long cottageId) {
        // Delegates after converting, for example (3, 1024L) becomes "3" and "1024". Note the long
        // cottageId against the int modularId.
        this(String.valueOf(modularId), String.valueOf(cottageId));
    }

    protected BindRankModilarParam(Parcel in) {
        super(in);
    }

    public static final Creator<BindRankModilarParam> CREATOR = new Creator<BindRankModilarParam>() {
        @Override
        public BindRankModilarParam createFromParcel(Parcel in) {
            return new BindRankModilarParam(in);
        }

        @Override
        public BindRankModilarParam[] newArray(int size) {
            return new BindRankModilarParam[size];
        }
    };
}
