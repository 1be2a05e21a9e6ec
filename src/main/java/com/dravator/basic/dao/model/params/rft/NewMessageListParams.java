/*
 * Parameter type for the new-message list that declares no fields, so all content sits in the
 * inherited map. The Parcel constructor and CREATOR only forward the parcel to the superclass, so
 * an instance can be passed as a Parcelable.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class NewMessageListParams extends BaseParam {


    public NewMessageListParams() {
    }

    protected NewMessageListParams(Parcel in) {
        super(in);
    }

    public static final Creator<NewMessageListParams> CREATOR = new Creator<NewMessageListParams>() {
        @Override
        public NewMessageListParams createFromParcel(Parcel in) {
            return new NewMessageListParams(in);
        }

        @Override
        public NewMessageListParams[] newArray(int size) {
            return new NewMessageListParams[size];
        }
    };
}
