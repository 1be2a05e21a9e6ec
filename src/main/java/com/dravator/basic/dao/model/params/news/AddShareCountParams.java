/*
 * Holds an id and a type string, each stored in a field and in the inherited map under the same
 * name. The parcel constructor reads both back from the map once BaseParam has rebuilt it.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddShareCountParams extends BaseParam {

    private String id;
    private String type;

    public AddShareCountParams() {
    }

    protected AddShareCountParams(Parcel in) {
        super(in);
        // Keys must stay identical to the ones the setters use.
        id = map.get("id");
        type = map.get("type");
    }

    public static final Creator<AddShareCountParams> CREATOR = new Creator<AddShareCountParams>() {
        @Override
        public AddShareCountParams createFromParcel(Parcel in) {
            return new AddShareCountParams(in);
        }

        @Override
        public AddShareCountParams[] newArray(int size) {
            return new AddShareCountParams[size];
        }
    };

    /**
     * Writes the field and the map at once; the getter reads only the field.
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
