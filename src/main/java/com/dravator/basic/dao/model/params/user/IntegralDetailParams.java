/*
 * Adds nothing to BaseListParam except the Parcel constructor and the CREATOR that Android's
 * Parcelable contract requires. Any values it carries are the ones the base class keeps.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class IntegralDetailParams extends BaseListParam {


    public IntegralDetailParams() {
    }

    protected IntegralDetailParams(Parcel in) {
        // There are no fields here, so restoring the base class state is all that is needed.
        super(in);
    }

    public static final Creator<IntegralDetailParams> CREATOR = new Creator<IntegralDetailParams>() {
        @Override
        public IntegralDetailParams createFromParcel(Parcel in) {
            return new IntegralDetailParams(in);
        }

        @Override
        public IntegralDetailParams[] newArray(int size) {
            return new IntegralDetailParams[size];
        }
    };
}
