/*
 * List-request parameters with a type and a channel id, both written into the inherited map by the
 * setters. Only type is mirrored in a field, which the Parcel constructor reads back from the map
 * once super(in) has run.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class ChoiceListParams extends BaseListParam {

    private int type;

    public ChoiceListParams() {
    }

    protected ChoiceListParams(Parcel in) {
        super(in);
        type = intOf("type");
    }

    public static final Creator<ChoiceListParams> CREATOR = new Creator<ChoiceListParams>() {
        @Override
        public ChoiceListParams createFromParcel(Parcel in) {
            return new ChoiceListParams(in);
        }

        @Override
        public ChoiceListParams[] newArray(int size) {
            return new ChoiceListParams[size];
        }
    };

    public void setType(int type) {
        this.type = type;
        put("type", type);
    }

    public int getType() {
        return type;
    }

    /**
     * The channel id lives only in the map, with no field or getter to read it back.
     */
    public void setChannelId(String channelId) {
        put("channelId", channelId);
    }
}
