/*
 * Holds an id and a type, both strings, in fields mirrored into the inherited map. Reading from a
 * parcel restores both fields from the map after BaseParam has run.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddReadCountParams extends BaseParam {

    private String id;
    private String type;

    public AddReadCountParams() {
    }

    protected AddReadCountParams(Parcel in) {
        super(in);
        // Keys match those written by setId and setType.
        id = map.get("id");
        type = map.get("type");
    }

    public static final Creator<AddReadCountParams> CREATOR = new Creator<AddReadCountParams>() {
        @Override
        public AddReadCountParams createFromParcel(Parcel in) {
            return new AddReadCountParams(in);
        }

        @Override
        public AddReadCountParams[] newArray(int size) {
            return new AddReadCountParams[size];
        }
    };

    /**
     * Updates the field and the map together, keeping the getter and the serialised map in step.
     */
    public void setId(String id) {
        this.id = id;
        put("id", id);
    }

    public void setType(String type) {
        this.type = type;
        put("type", type);
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
