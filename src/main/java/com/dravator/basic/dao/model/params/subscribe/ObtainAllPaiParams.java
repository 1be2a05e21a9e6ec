/*
 * Adds no arguments of its own. It only wires the BaseParam Parcel constructor and the CREATOR
 * that Android's Parcelable contract requires, so everything it carries is whatever the base class
 * holds.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ObtainAllPaiParams extends BaseParam {


    public ObtainAllPaiParams() {
    }

    protected ObtainAllPaiParams(Parcel in) {
        // There is nothing to restore beyond what super(in) reads.
        super(in);
    }

    public static final Creator<ObtainAllPaiParams> CREATOR = new Creator<ObtainAllPaiParams>() {
        @Override
        public ObtainAllPaiParams createFromParcel(Parcel in) {
            return new ObtainAllPaiParams(in);
        }

        @Override
        public ObtainAllPaiParams[] newArray(int size) {
            return new ObtainAllPaiParams[size];
        }
    };
}
