/*
 * Carries a single phone argument, written straight into the inherited map by setPhone. There is
 * no field or getter, so the Parcel constructor has nothing to restore beyond super(in).
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class IsNeedMergeParams extends BaseParam {


    public IsNeedMergeParams() {
    }

    protected IsNeedMergeParams(Parcel in) {
        super(in);
    }

    public static final Creator<IsNeedMergeParams> CREATOR = new Creator<IsNeedMergeParams>() {
        @Override
        public IsNeedMergeParams createFromParcel(Parcel in) {
            return new IsNeedMergeParams(in);
        }

        @Override
        public IsNeedMergeParams[] newArray(int size) {
            return new IsNeedMergeParams[size];
        }
    };

    /**
     * Only the map is updated, and a second call passes the newer value to put under the same
     * "phone" key.
     */
    public void setPhone(String phone) {
        put("phone", phone);
    }
}
