/*
 * Request parameters holding one entryId string. The setter mirrors it into the inherited map, and
 * the Parcel constructor copies it back from there.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class EntryDetailParams extends BaseParam {

    private String entryId;

    public EntryDetailParams() {
    }

    protected EntryDetailParams(Parcel in) {
        super(in);
        entryId = map.get("entryId");
    }

    /**
     * Android's Parcelable machinery calls createFromParcel to rebuild an instance through the
     * protected constructor, and newArray to allocate typed arrays.
     */
    public static final Creator<EntryDetailParams> CREATOR = new Creator<EntryDetailParams>() {
        @Override
        public EntryDetailParams createFromParcel(Parcel in) {
            return new EntryDetailParams(in);
        }

        @Override
        public EntryDetailParams[] newArray(int size) {
            return new EntryDetailParams[size];
        }
    };

    public void setEntryId(String entryId) {
        this.entryId = entryId;
        put("entryId", entryId);
    }

    public String getEntryId() {
        return entryId;
    }
}
