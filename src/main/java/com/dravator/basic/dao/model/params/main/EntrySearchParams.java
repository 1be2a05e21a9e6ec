/*
 * Parameter type whose only extra is a constructor that seeds a keyword into the inherited map; it
 * has no keyword field or getter.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class EntrySearchParams extends BaseParam {


    public EntrySearchParams() {
    }

    /**
     * The keyword goes only into the map, so it is read back through inherited state, not a field.
     */
    public EntrySearchParams(String keyword) {
        put("keyword", keyword);
    }

    protected EntrySearchParams(Parcel in) {
        super(in);
    }

    public static final Creator<EntrySearchParams> CREATOR = new Creator<EntrySearchParams>() {
        @Override
        public EntrySearchParams createFromParcel(Parcel in) {
            return new EntrySearchParams(in);
        }

        @Override
        public EntrySearchParams[] newArray(int size) {
            return new EntrySearchParams[size];
        }
    };
}
