/*
 * List-request parameters that add nothing to the list-parameter base. The Parcel constructor and
 * CREATOR exist so the type can be rebuilt from a Parcel as itself.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class ListParams extends BaseListParam {


    public ListParams() {
    }

    protected ListParams(Parcel in) {
        super(in);
    }

    public static final Creator<ListParams> CREATOR = new Creator<ListParams>() {
        @Override
        public ListParams createFromParcel(Parcel in) {
            return new ListParams(in);
        }

        @Override
        public ListParams[] newArray(int size) {
            return new ListParams[size];
        }
    };
}
