/*
 * Message-list request parameters with no keys of their own; the inherited map carries the
 * request. CREATOR rebuilds instances from a Parcel by passing it straight to the superclass
 * constructor.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MessageListParams extends BaseParam {


    public MessageListParams() {
    }

    protected MessageListParams(Parcel in) {
        super(in);
    }

    public static final Creator<MessageListParams> CREATOR = new Creator<MessageListParams>() {
        @Override
        public MessageListParams createFromParcel(Parcel in) {
            return new MessageListParams(in);
        }

        @Override
        public MessageListParams[] newArray(int size) {
            return new MessageListParams[size];
        }
    };
}
