/*
 * Request parameters with nine values: baseId, instituteId, a starDay and endDay range, praDate,
 * joinCount, and reservationId, reservationName and reservationPhone. Every setter writes its
 * field and the key of the same name in the inherited map. The Parcel constructor behind CREATOR
 * rebuilds all nine fields from those keys, reading joinCount through intOf because it is the only
 * numeric one.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class SubsCalendarParams extends BaseParam {

    private String baseId;
    private String endDay;
    private String instituteId;
    private int joinCount;
    private String praDate;
    private String reservationId;
    private String reservationName;
    private String reservationPhone;
    private String starDay;

    public SubsCalendarParams() {
    }

    /**
     * super(in) refills map first, and each line below copies one key back; a key spelled
     * differently from its setter would not carry that setter's value over to the rebuilt copy.
     */
    protected SubsCalendarParams(Parcel in) {
        super(in);
        baseId = map.get("baseId");
        endDay = map.get("endDay");
        instituteId = map.get("instituteId");
        // joinCount is the only int here: setJoinCount(3) stores 3 under joinCount, and intOf
        // turns that entry back into 3.
        joinCount = intOf("joinCount");
        praDate = map.get("praDate");
        reservationId = map.get("reservationId");
        reservationName = map.get("reservationName");
        reservationPhone = map.get("reservationPhone");
        starDay = map.get("starDay");
    }

    public static final Creator<SubsCalendarParams> CREATOR = new Creator<SubsCalendarParams>() {
        @Override
        public SubsCalendarParams createFromParcel(Parcel in) {
            return new SubsCalendarParams(in);
        }

        @Override
        public SubsCalendarParams[] newArray(int size) {
            return new SubsCalendarParams[size];
        }
    };

    public void setBaseId(String baseId) {
        this.baseId = baseId;
        put("baseId", baseId);
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
        put("endDay", endDay);
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
        put("instituteId", instituteId);
    }

    /**
     * Any int is accepted, including zero or negative counts; nothing here limits the range.
     */
    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
        put("joinCount", joinCount);
    }

    public void setPraDate(String praDate) {
        this.praDate = praDate;
        put("praDate", praDate);
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
        put("reservationId", reservationId);
    }

    public void setReservationName(String reservationName) {
        this.reservationName = reservationName;
        put("reservationName", reservationName);
    }

    /**
     * The phone number is kept as a String, so leading zeros and separators stay exactly as passed
     * in.
     */
    public void setReservationPhone(String reservationPhone) {
        this.reservationPhone = reservationPhone;
        put("reservationPhone", reservationPhone);
    }

    public void setStarDay(String starDay) {
        this.starDay = starDay;
        put("starDay", starDay);
    }

    public String getBaseId() {
        return baseId;
    }

    public String getEndDay() {
        return endDay;
    }

    public String getInstituteId() {
        return instituteId;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public String getPraDate() {
        return praDate;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getReservationName() {
        return reservationName;
    }

    public String getReservationPhone() {
        return reservationPhone;
    }

    public String getStarDay() {
        return starDay;
    }
}
