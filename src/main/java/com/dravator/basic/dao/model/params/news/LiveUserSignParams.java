/*
 * Has no fields of its own on top of BaseParam. Its Parcel constructor leaves all restoring to
 * super(in), and CREATOR rebuilds parcelled instances as this type.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LiveUserSignParams extends BaseParam {


    public LiveUserSignParams() {
    }

    protected LiveUserSignParams(Parcel in) {
        super(in);
    }

    public static final Creator<LiveUserSignParams> CREATOR = new Creator<LiveUserSignParams>() {
        @Override
        public LiveUserSignParams createFromParcel(Parcel in) {
            return new LiveUserSignParams(in);
        }

        @Override
        public LiveUserSignParams[] newArray(int size) {
            return new LiveUserSignParams[size];
        }
    };
}
