/*
 * Holds a single id, written to a field and to the inherited map under "id". Unparcelling runs
 * BaseParam's constructor, then copies the id back from the map.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ChannelInfoParams extends BaseParam {

    private String id;

    public ChannelInfoParams() {
    }

    protected ChannelInfoParams(Parcel in) {
        super(in);
        id = map.get("id");
    }

    public static final Creator<ChannelInfoParams> CREATOR = new Creator<ChannelInfoParams>() {
        @Override
        public ChannelInfoParams createFromParcel(Parcel in) {
            return new ChannelInfoParams(in);
        }

        @Override
        public ChannelInfoParams[] newArray(int size) {
            return new ChannelInfoParams[size];
        }
    };

    /**
     * Both the field and the map get the value; the getter reads the field.
     */
    public void setId(String id) {
        this.id = id;
        put("id", id);
    }

    public String getId() {
        return id;
    }
}
