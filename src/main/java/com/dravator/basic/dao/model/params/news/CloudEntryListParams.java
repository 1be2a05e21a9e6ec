/*
 * Adds no values of its own to the list base class. CREATOR rebuilds parcelled instances as this
 * type, and the Parcel constructor hands all restoring to super(in).
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class CloudEntryListParams extends BaseListParam {


    public CloudEntryListParams() {
    }

    protected CloudEntryListParams(Parcel in) {
        super(in);
    }

    public static final Creator<CloudEntryListParams> CREATOR = new Creator<CloudEntryListParams>() {
        @Override
        public CloudEntryListParams createFromParcel(Parcel in) {
            return new CloudEntryListParams(in);
        }

        @Override
        public CloudEntryListParams[] newArray(int size) {
            return new CloudEntryListParams[size];
        }
    };
}
