/*
 * A BaseParam subclass whose only addition is a client type stored under the "clientType" key
 * through put.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MyAccountParams extends BaseParam {


    public MyAccountParams() {
    }

    protected MyAccountParams(Parcel in) {
        super(in);
    }

    /** The kind of client asking (2 = the Android app). */
    public void setClientType(int clientType) {
        // Write-only here: no field keeps the value and this class has no getter for it.
        put("clientType", clientType);
    }

    public static final Creator<MyAccountParams> CREATOR = new Creator<MyAccountParams>() {
        @Override
        public MyAccountParams createFromParcel(Parcel in) {
            return new MyAccountParams(in);
        }

        @Override
        public MyAccountParams[] newArray(int size) {
            return new MyAccountParams[size];
        }
    };
}
