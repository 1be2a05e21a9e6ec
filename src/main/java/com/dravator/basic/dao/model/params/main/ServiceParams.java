/*
 * Parameter holder adding no members to BaseParam; all state is inherited.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ServiceParams extends BaseParam {


    public ServiceParams() {
    }

    protected ServiceParams(Parcel in) {
        super(in);
    }

    /**
     * Parcel factory; newArray allocates null entries.
     */
    public static final Creator<ServiceParams> CREATOR = new Creator<ServiceParams>() {
        @Override
        public ServiceParams createFromParcel(Parcel in) {
            return new ServiceParams(in);
        }

        @Override
        public ServiceParams[] newArray(int size) {
            return new ServiceParams[size];
        }
    };
}
