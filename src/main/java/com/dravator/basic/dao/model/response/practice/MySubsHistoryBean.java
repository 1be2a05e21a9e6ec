/*
 * Holds one reservation and lets it pass between Android components as a Parcelable. The
 * superclass's Parcel constructor and writeToParcel run first, then this class reads and writes
 * its own eleven fields in one fixed order. CREATOR rebuilds an instance through that Parcel
 * constructor. Everything else is plain getters and setters.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

/**
 * A reservation (getReservation, and the rows of getReservationInfoByDate); travels to the calendar as a Parcelable
 * when it is edited.
 */
public class MySubsHistoryBean extends BaseResponse {

    private String id;
    private String baseId;
    private String baseName;
    private String baseAddress;
    private String instituteName;
    private String introduce;
    /**
     * maxNum is text while joinCount is an int, so comparing the two needs maxNum parsed first.
     */
    private String maxNum;
    /**
     * Kept as an int here, whereas SubsDateResponse carries its reservationResult as a String, so
     * the two cannot be compared directly.
     */
    private int reservationResult;
    private int joinCount;
    private String userName;
    private String userPhone;

    /**
     * No-argument constructor for building the bean in code or by reflection.
     */
    public MySubsHistoryBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass data, then seven strings, two
     * ints and two strings; swapping any two reads shifts every later value into the wrong field.
     */
    protected MySubsHistoryBean(Parcel in) {
        super(in);
        id = in.readString();
        baseId = in.readString();
        baseName = in.readString();
        baseAddress = in.readString();
        instituteName = in.readString();
        introduce = in.readString();
        maxNum = in.readString();
        reservationResult = in.readInt();
        joinCount = in.readInt();
        userName = in.readString();
        userPhone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first to mirror super(in) in the Parcel constructor; a field added below must
        // also be read at the same position there.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(baseId);
        dest.writeString(baseName);
        dest.writeString(baseAddress);
        dest.writeString(instituteName);
        dest.writeString(introduce);
        dest.writeString(maxNum);
        dest.writeInt(reservationResult);
        dest.writeInt(joinCount);
        dest.writeString(userName);
        dest.writeString(userPhone);
    }

    /**
     * Android requires this static field to recreate the bean from a Parcel; newArray supplies
     * arrays of the right type for parcelled arrays.
     */
    public static final Creator<MySubsHistoryBean> CREATOR = new Creator<MySubsHistoryBean>() {
        @Override
        public MySubsHistoryBean createFromParcel(Parcel in) {
            return new MySubsHistoryBean(in);
        }

        @Override
        public MySubsHistoryBean[] newArray(int size) {
            return new MySubsHistoryBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getBaseAddress() {
        return baseAddress;
    }

    public void setBaseAddress(String baseAddress) {
        this.baseAddress = baseAddress;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public int getReservationResult() {
        return reservationResult;
    }

    public void setReservationResult(int reservationResult) {
        this.reservationResult = reservationResult;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
