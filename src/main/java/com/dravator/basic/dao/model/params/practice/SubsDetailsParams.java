/*
 * Holds the reservationId for a detail request. setReservationId writes it to the field and the
 * inherited map, and the Parcel constructor invoked by CREATOR copies that map entry back into the
 * field.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class SubsDetailsParams extends BaseParam {

    private String reservationId;

    public SubsDetailsParams() {
    }

    protected SubsDetailsParams(Parcel in) {
        super(in);
        reservationId = map.get("reservationId");
    }

    public static final Creator<SubsDetailsParams> CREATOR = new Creator<SubsDetailsParams>() {
        @Override
        public SubsDetailsParams createFromParcel(Parcel in) {
            return new SubsDetailsParams(in);
        }

        @Override
        public SubsDetailsParams[] newArray(int size) {
            return new SubsDetailsParams[size];
        }
    };

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
        // Without this put, getReservationId would still work, but a parceled copy would not get
        // the id.
        put("reservationId", reservationId);
    }

    public String getReservationId() {
        return reservationId;
    }
}
