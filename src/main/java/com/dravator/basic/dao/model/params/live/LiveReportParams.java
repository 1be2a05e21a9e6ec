/*
 * BaseParam subclass without members of its own; all state is inherited.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LiveReportParams extends BaseParam {


    public LiveReportParams() {
    }

    protected LiveReportParams(Parcel in) {
        super(in);
    }

    /**
     * Recreates the type from a parcel; newArray only allocates null slots.
     */
    public static final Creator<LiveReportParams> CREATOR = new Creator<LiveReportParams>() {
        @Override
        public LiveReportParams createFromParcel(Parcel in) {
            return new LiveReportParams(in);
        }

        @Override
        public LiveReportParams[] newArray(int size) {
            return new LiveReportParams[size];
        }
    };
}
