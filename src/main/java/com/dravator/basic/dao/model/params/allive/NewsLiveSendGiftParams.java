/*
 * Adds nothing to BaseParam but its own type: all values live in the inherited request map, which
 * the Parcel constructor restores, and CREATOR makes unparceling yield this class.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class NewsLiveSendGiftParams extends BaseParam {


    public NewsLiveSendGiftParams() {
    }

    protected NewsLiveSendGiftParams(Parcel in) {
        super(in);
    }

    public static final Creator<NewsLiveSendGiftParams> CREATOR = new Creator<NewsLiveSendGiftParams>() {
        @Override
        public NewsLiveSendGiftParams createFromParcel(Parcel in) {
            return new NewsLiveSendGiftParams(in);
        }

        @Override
        public NewsLiveSendGiftParams[] newArray(int size) {
            return new NewsLiveSendGiftParams[size];
        }
    };
}
